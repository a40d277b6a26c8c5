/*
 * Changes the first 1.0f float constant in the overlay lambda that draws the Formidibomb flash to
 * 0.25 when the turquoise flash setting is on. Ordinals count only 1.0f constants, in the order
 * they appear in that lambda. Each hook returns the value the lambda uses in place of that
 * constant.
 */
package com.rensaren.wsmtriplebeam.mixin;

import com.rensaren.wsmtriplebeam.config.WitherzillaConfig;

import nonamecrackers2.witherstormmod.client.gui.overlay.OverlayRenderers;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.Constant;
import org.spongepowered.asm.mixin.injection.ModifyConstant;

@Mixin(value = OverlayRenderers.class, remap = false)
public abstract class FormidibombFlashTurquoiseMixin {

    // ordinal=0 → r
    @ModifyConstant(
        method = "lambda$registerOverlays$2",
        constant = @Constant(floatValue = 1.0f, ordinal = 0)
    )
    private static float wsmTriple$flashR(float original) {
        return WitherzillaConfig.COMMON.turquoiseFlashEnabled.get() ? 0.25f : original;
    }

    // ordinal=1 → g
    @ModifyConstant(
        method = "lambda$registerOverlays$2",
        constant = @Constant(floatValue = 1.0f, ordinal = 1)
    )
    private static float wsmTriple$flashG(float original) {
        return original;
    }

    // ordinal=2 → b
    @ModifyConstant(
        method = "lambda$registerOverlays$2",
        constant = @Constant(floatValue = 1.0f, ordinal = 2)
    )
    private static float wsmTriple$flashB(float original) {
        return original;
    }
}
