// Stand-in for the loader's GUI overlay: draws over the whole screen.
package net.minecraftforge.client.gui.overlay;

import net.minecraft.client.gui.GuiGraphics;

public interface IGuiOverlay {

    void render(GuiGraphics graphics, float partialTick, int screenWidth, int screenHeight);
}
