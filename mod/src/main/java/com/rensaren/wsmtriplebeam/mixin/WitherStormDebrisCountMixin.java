/*
 * Replaces the first int constant 100 in the Wither Storm's createDebrisClusters method with 100
 * plus the configured extraDebrisClusters value, read each time the method runs. The default of
 * 1350 yields 1450, and the config maximum of 10000 yields 10100.
 */
package com.rensaren.wsmtriplebeam.mixin;

import com.rensaren.wsmtriplebeam.config.WitherzillaConfig;

import nonamecrackers2.witherstormmod.common.entity.WitherStormEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.Constant;
import org.spongepowered.asm.mixin.injection.ModifyConstant;

@Mixin(value = WitherStormEntity.class, remap = false)
public abstract class WitherStormDebrisCountMixin {

    @ModifyConstant(
        method = "createDebrisClusters(Z)V",
        constant = @Constant(intValue = 100, ordinal = 0)
    )
    private static int wsmTriple$moreDebrisClusters(int original) {
        int extraDebris = WitherzillaConfig.COMMON.extraDebrisClusters.get();
        return original + extraDebris;
    }
}
