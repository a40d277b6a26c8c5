// Stand-in for the game's own overlays: the hotbar, a bar along the bottom of the screen.
package net.minecraftforge.client.gui.overlay;

import net.minecraft.resources.ResourceLocation;

public enum VanillaGuiOverlay {
    HOTBAR((graphics, partialTick, width, height) -> graphics.m_280509_(width / 2 - 91, height - 22, width / 2 + 91, height, 0x80000000));

    private final NamedGuiOverlay type;

    VanillaGuiOverlay(IGuiOverlay overlay) {
        this.type = new NamedGuiOverlay(new ResourceLocation("minecraft", name().toLowerCase()), overlay);
    }

    public NamedGuiOverlay type() {
        return type;
    }
}
