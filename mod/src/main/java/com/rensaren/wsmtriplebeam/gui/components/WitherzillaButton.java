/*
 * Draws a button as a flat beveled block with an optional 24 px icon at its left and the label
 * centered in the space the icon leaves. Colors come from the theme as a rest set or a hover set,
 * and a primary flag swaps in a third set and a fixed text color.
 */
package com.rensaren.wsmtriplebeam.gui.components;

import com.mojang.blaze3d.systems.RenderSystem;
import com.rensaren.wsmtriplebeam.gui.theme.WitherzillaTheme;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public class WitherzillaButton extends Button {

    /**
     * May be null, in which case no icon is drawn and the label is centered on the full width.
     */
    private final ResourceLocation icon;
    private final boolean isPrimary;

    public WitherzillaButton(int x, int y, int width, int height, Component message, OnPress onPress, ResourceLocation icon, boolean isPrimary) {
        // Position, size, message and press action all go to the base builder; only the icon and
        // the primary flag are kept here.
        super(Button.m_253074_(message, onPress).m_252987_(x, y, width, height));
        this.icon = icon;
        this.isPrimary = isPrimary;
    }

    @Override
    public void m_87963_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        boolean hovered = this.m_198029_();

        // Crafting GUI 3D Button Style
        int bg, hl, sh;

        // Hover picks between the rest and hover colors for the background, the top/left highlight
        // and the bottom/right shadow.
        if (hovered) {
            bg = WitherzillaTheme.BTN_HOVER_BG; // Background
            hl = WitherzillaTheme.BTN_HOVER_HL; // Top / Left edge
            sh = WitherzillaTheme.BTN_HOVER_SH; // Bottom / Right edge
        } else {
            bg = WitherzillaTheme.BTN_REST_BG; // Background
            hl = WitherzillaTheme.BTN_REST_HL; // Top / Left edge
            sh = WitherzillaTheme.BTN_REST_SH; // Bottom / Right edge
        }

        // The primary set overrides all three colors chosen above and still follows hover.
        if (isPrimary) {
            // Alt styling
            bg = hovered ? WitherzillaTheme.BTN_PRIMARY_HOVER_BG : WitherzillaTheme.BTN_PRIMARY_REST_BG;
            hl = hovered ? WitherzillaTheme.BTN_PRIMARY_HOVER_HL : WitherzillaTheme.BTN_PRIMARY_REST_HL;
            sh = hovered ? WitherzillaTheme.BTN_PRIMARY_HOVER_SH : WitherzillaTheme.BTN_PRIMARY_REST_SH;
        }

        // Draw Border
        graphics.m_280509_(this.m_252754_()-1, this.m_252907_()-1, this.m_252754_() + this.f_93618_ +1, this.m_252907_() + this.f_93619_ +1, WitherzillaTheme.BTN_BORDER);

        // Draw Flat Color
        graphics.m_280509_(this.m_252754_(), this.m_252907_(), this.m_252754_() + this.f_93618_, this.m_252907_() + this.f_93619_, bg);

        // Draw Top Highlight
        graphics.m_280509_(this.m_252754_(), this.m_252907_(), this.m_252754_() + this.f_93618_ - 1, this.m_252907_() + 1, hl);

        // Draw Left Highlight
        graphics.m_280509_(this.m_252754_(), this.m_252907_(), this.m_252754_() + 1, this.m_252907_() + this.f_93619_ - 1, hl);

        // Draw Bottom Shadow
        graphics.m_280509_(this.m_252754_() + 1, this.m_252907_() + this.f_93619_ - 1, this.m_252754_() + this.f_93618_, this.m_252907_() + this.f_93619_, sh);

        // Draw Right Shadow
        graphics.m_280509_(this.m_252754_() + this.f_93618_ - 1, this.m_252907_() + 1, this.m_252754_() + this.f_93618_, this.m_252907_() + this.f_93619_, sh);

        // Content
        int iconOffset = 0;
        if (icon != null) {
            RenderSystem.enableBlend();
            // Render icon at 24x24
            graphics.m_280163_(icon, this.m_252754_() + 2, this.m_252907_() + (this.f_93619_ - 24) / 2, 0.0F, 0.0F, 24, 24, 24, 24);
            RenderSystem.disableBlend();
            // 26 is the 24 px icon plus its 2 px left inset.
            iconOffset = 26;
        }

        // Primary buttons keep the title color even on hover, while other buttons switch to the
        // accent color.
        int textColor = isPrimary ? WitherzillaTheme.COLOR_TEXT_TITLE : (hovered ? WitherzillaTheme.COLOR_ACCENT : WitherzillaTheme.COLOR_TEXT_PRIMARY);

        // Centers the text in the area right of the icon. Adding iconOffset to the width moves the
        // center 13 px right, so a 164 px button centers at x + 95 instead of x + 82.
        int textX = this.m_252754_() + (this.f_93618_ + iconOffset) / 2;
        // Treats the text as 8 px tall, so a 20 px button places it at y + 6.
        int textY = this.m_252907_() + (this.f_93619_ - 8) / 2;

        // Text centered on textX
        graphics.m_280430_(Minecraft.m_91087_().f_91062_, this.m_6035_(),
                textX - Minecraft.m_91087_().f_91062_.m_92852_(this.m_6035_()) / 2, textY, textColor);
    }
}
