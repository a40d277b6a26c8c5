/*
 * Recolours the Wither Storm's debris pieces turquoise and draws them with full-bright light when
 * the turquoise debris setting is on. Four independent hooks each run at the start of renderPieces
 * and replace one argument. The first three float arguments become 0.35, 1.0 and 1.0, and the
 * second int argument becomes 15728880. When the setting is off, each hook returns its argument
 * unchanged.
 */
package com.rensaren.wsmtriplebeam.mixin;

import com.rensaren.wsmtriplebeam.config.WitherzillaConfig;

import nonamecrackers2.witherstormmod.client.renderer.entity.AbstractWitherStormRenderer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

@Mixin(value = AbstractWitherStormRenderer.class, remap = false)
public abstract class DebrisTurquoiseMixin {

    // float args: ordinal=0 → r, ordinal=1 → g, ordinal=2 → b
    @ModifyVariable(
        method = "renderPieces",
        at = @At("HEAD"),
        argsOnly = true,
        ordinal = 0
    )
    private static float wsmTriple$debrisR(float r) {
        return WitherzillaConfig.COMMON.turquoiseDebrisEnabled.get() ? 0.35f : r;
    }

    @ModifyVariable(
        method = "renderPieces",
        at = @At("HEAD"),
        argsOnly = true,
        ordinal = 1
    )
    private static float wsmTriple$debrisG(float g) {
        return WitherzillaConfig.COMMON.turquoiseDebrisEnabled.get() ? 1.0f : g;
    }

    @ModifyVariable(
        method = "renderPieces",
        at = @At("HEAD"),
        argsOnly = true,
        ordinal = 2
    )
    private static float wsmTriple$debrisB(float b) {
        return WitherzillaConfig.COMMON.turquoiseDebrisEnabled.get() ? 1.0f : b;
    }

    // Second int argument (light) — force full bright for turquoise glow
    @ModifyVariable(
        method = "renderPieces",
        at = @At("HEAD"),
        argsOnly = true,
        ordinal = 1
    )
    private static int wsmTriple$debrisFullBright(int light) {
        // Ordinal counts only arguments of the handler's type, so ordinal 1 here is the second int
        // argument, separate from the float ordinals used above.
        return WitherzillaConfig.COMMON.turquoiseDebrisEnabled.get() ? 15728880 : light;
    }
}
