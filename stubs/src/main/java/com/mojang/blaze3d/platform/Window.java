// Stand-in for the game's window: only its GUI-scaled size.
package com.mojang.blaze3d.platform;

public class Window {

    private final int width, height;

    public Window(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** getGuiScaledWidth */
    public int m_85445_() {
        return width;
    }

    /** getGuiScaledHeight */
    public int m_85446_() {
        return height;
    }
}
