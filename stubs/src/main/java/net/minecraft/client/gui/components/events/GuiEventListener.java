// Stand-in for the game's GUI input listener: a mouse click at a point.
package net.minecraft.client.gui.components.events;

public interface GuiEventListener {

    /** mouseClicked */
    default boolean m_6375_(double mouseX, double mouseY, int button) {
        return false;
    }

    /** setFocused */
    default void m_93692_(boolean focused) {
    }
}
