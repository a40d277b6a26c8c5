// Stand-in for the hooked mod's screen overlays, each drawn at its own strength (0 for none): a darkening,
// a purple tint and, third, the white Formidibomb flash.
package nonamecrackers2.witherstormmod.client.gui.overlay;

import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraftforge.client.event.RegisterGuiOverlaysEvent;

public class OverlayRenderers {

    public static float darkness, tint, formidibombFlash;

    public static void registerOverlays(RegisterGuiOverlaysEvent event) {
        event.registerAboveAll("darkness", (graphics, partialTick, width, height) -> {
            if (darkness > 0.0F) graphics.m_280509_(0, 0, width, height, (int) (darkness * 255) << 24);
        });
        event.registerAboveAll("tint", (graphics, partialTick, width, height) -> {
            if (tint > 0.0F) graphics.m_280509_(0, 0, width, height, (int) (tint * 255) << 24 | 0x5A1E8C);
        });
        event.registerAboveAll("formidibomb_flash", (graphics, partialTick, width, height) -> {
            if (formidibombFlash <= 0.0F) return;
            RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, formidibombFlash);
            graphics.m_280509_(0, 0, width, height, 0xFFFFFFFF);
            RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
        });
    }
}
