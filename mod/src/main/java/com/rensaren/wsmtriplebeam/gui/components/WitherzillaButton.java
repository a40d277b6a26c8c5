package com.rensaren.wsmtriplebeam.gui.components;

import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

/**
 * Bevelled button with an optional 24px icon. isPrimary swaps in a teal palette that replaces the
 * colours chosen first.
 */
public class WitherzillaButton extends Button {

    private final ResourceLocation icon;
    private final boolean isPrimary;

    public WitherzillaButton(int x, int y, int width, int height, Component message, OnPress onPress, ResourceLocation icon, boolean isPrimary) {
        super(Button.m_253074_(message, onPress).m_252987_(x, y, width, height));
        this.icon = icon;
        this.isPrimary = isPrimary;
    }

    @Override
    public void m_87963_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        boolean hovered = this.m_198029_();

        // Crafting GUI 3D Button Style
        int bg, hl, sh;

        if (hovered) {
            bg = 0xFF282830; // Background
            hl = 0xFF404048; // Top / Left edge
            sh = 0xFF121215; // Bottom / Right edge
        } else {
            bg = 0xFF202025; // Background
            hl = 0xFF35353C; // Top / Left edge
            sh = 0xFF101013; // Bottom / Right edge
        }

        // Replaces both hover branches, while hover still shifts the shade.
        if (isPrimary) {
            // Alt styling
            bg = hovered ? 0xFF147070 : 0xFF0F5050;
            hl = hovered ? 0xFF1D9E9E : 0xFF167575;
            sh = hovered ? 0xFF0A3333 : 0xFF082B2B;
        }

        // Draw Border
        graphics.m_280509_(this.m_252754_()-1, this.m_252907_()-1, this.m_252754_() + this.f_93618_ +1, this.m_252907_() + this.f_93619_ +1, 0xFF000000);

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
        // Icon y is (height - 24) / 2, which is -2 for a 20px button, so the icon overhangs 2px
        // above and below.
        if (icon != null) {
            RenderSystem.enableBlend();
            // Render icon at 24x24
            graphics.m_280163_(icon, this.m_252754_() + 2, this.m_252907_() + (this.f_93619_ - 24) / 2, 0.0F, 0.0F, 24, 24, 24, 24);
            RenderSystem.disableBlend();
            // 2px margin plus the 24px icon; the text is centered in what remains.
            iconOffset = 26;
        }

        int textColor = isPrimary ? 0xFFFFFFFF : (hovered ? 0xFF14C8C8 : 0xFFE0E0E0);

        // Midpoint of the span from x + iconOffset to x + width. For width 164 that is x + 95 with
        // an icon and x + 82 without one.
        int textX = this.m_252754_() + (this.f_93618_ + iconOffset) / 2;
        // Treats 8 as the text height: (20 - 8) / 2 = 6.
        int textY = this.m_252907_() + (this.f_93619_ - 8) / 2;

        // Text centered on textX
        graphics.m_280430_(Minecraft.m_91087_().f_91062_, this.m_6035_(),
                textX - Minecraft.m_91087_().f_91062_.m_92852_(this.m_6035_()) / 2, textY, textColor);
    }
}
