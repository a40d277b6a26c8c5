/*
 * Hooks both overloads of the Wither Storm tractor beam containment check: one returns a Pair, the
 * other returns a boolean and takes a head index. Each hook runs at the start of its target and
 * receives the target's arguments. The value it returns replaces the first LivingEntity argument
 * before the target's body uses it.
 */
package com.rensaren.wsmtriplebeam.mixin;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

import nonamecrackers2.witherstormmod.common.entity.WitherStormEntity;
import nonamecrackers2.witherstormmod.common.util.TractorBeamHelper;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

@Mixin(value = TractorBeamHelper.class, remap = false)
public abstract class TractorBeamPullRadiusMixin {

    /**
     * These match the values of the same-named constants in the triple-beam renderer mixin.
     */
    private static final float SIDE_SPREAD = 1.1F;
    private static final float SIDE_BEAM_THICKNESS = 0.65F;

    @ModifyVariable(
        method = "isInsideTractorBeam(Lnet/minecraft/world/entity/Entity;Lnet/minecraft/world/entity/LivingEntity;D)Lcom/mojang/datafixers/util/Pair;",
        at = @At("HEAD"),
        argsOnly = true,
        ordinal = 0,
        remap = false
    )
    private static LivingEntity wsmTriple$widenPullRadiusForPair(LivingEntity owner, Entity entity, LivingEntity sameOwner, double radius) {
        float dynamicSpread = SIDE_SPREAD;
        // A phase below 4 picks the narrower 0.25 spread, the same choice the renderer makes for
        // its side beams.
        if (owner instanceof WitherStormEntity storm && storm.getPhase() < 4) {
            dynamicSpread = 0.25F;
        }
        return owner;
    }

    @ModifyVariable(
        method = "isInsideTractorBeam(Lnet/minecraft/world/entity/Entity;Lnet/minecraft/world/entity/LivingEntity;DI)Z",
        at = @At("HEAD"),
        argsOnly = true,
        ordinal = 0,
        remap = false
    )
    private static LivingEntity wsmTriple$widenPullRadiusForBoolean(LivingEntity owner, Entity entity, LivingEntity sameOwner, double radius, int headIndex) {
        float dynamicSpread = SIDE_SPREAD;
        if (owner instanceof WitherStormEntity storm && storm.getPhase() < 4) {
            dynamicSpread = 0.25F;
        }
        return owner;
    }
}
