package com.rensaren.wsmtriplebeam.mixin;

import com.rensaren.wsmtriplebeam.config.WitherzillaConfig;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;

import nonamecrackers2.witherstormmod.common.entity.WitherStormEntity;
import nonamecrackers2.witherstormmod.common.util.TractorBeamHelper;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

/**
 * Slightly widens the pull-in radius of the Wither Storm tractor beam when enabled
 * in the config: by 1% before phase 4 and by 6% from phase 4 on.
 *
 * Only the pull-in radius is changed; this mixin does not touch rendering.
 *
 * The four static overloads in {@link TractorBeamHelper} each take the radius as
 * their first double parameter:
 *
 *   isInsideTractorBeam(Entity, LivingEntity, double)          → Pair
 *   isInsideTractorBeam(Vec3, LivingEntity, double)            → Pair
 *   isInsideTractorBeam(Entity, LivingEntity, double, int)     → boolean
 *   isInsideTractorBeam(Vec3, LivingEntity, double, int)       → boolean
 *
 * A @ModifyVariable on the first double argument scales it at the head of each
 * overload before the method body runs.
 */
@Mixin(value = TractorBeamHelper.class, remap = false)
public abstract class TractorBeamPullRadiusMixin {

    private static final float SIDE_SPREAD = 4.2f;

    // ────────────────────────────────────────────────────────────────────────────
    //  Overload 1: isInsideTractorBeam(Entity, LivingEntity, double) → Pair
    // ────────────────────────────────────────────────────────────────────────────

    @ModifyVariable(
            method = "isInsideTractorBeam(Lnet/minecraft/world/entity/Entity;Lnet/minecraft/world/entity/LivingEntity;D)Lcom/mojang/datafixers/util/Pair;",
            at = @At("HEAD"),
            argsOnly = true,
            ordinal = 0,
            remap = false
    )
    private static double wsmTriple$widenPullRadius_EntityPair(
            double pullRadius, Entity target, LivingEntity owner, double radius) {
        // The config is read on every call instead of being cached. The returned value replaces
        // the radius for the rest of the method body.
        if (!WitherzillaConfig.COMMON.pullRadiusEnabled.get()) return pullRadius;
        // Only a Wither Storm owner is scaled. Any other owner keeps its radius, and so does null,
        // because instanceof is false for null.
        if (owner instanceof WitherStormEntity storm) {
            // Below phase 4 the radius is multiplied by 1.01, and from phase 4 on by 1.06. A
            // radius of 50.0 becomes 50.5 or 53.0.
            double mult = storm.getPhase() < 4 ? 1.01 : 1.06;
            return pullRadius * mult;
        }
        return pullRadius;
    }

    // ────────────────────────────────────────────────────────────────────────────
    //  Overload 2: isInsideTractorBeam(Vec3, LivingEntity, double) → Pair
    // ────────────────────────────────────────────────────────────────────────────

    @ModifyVariable(
            method = "isInsideTractorBeam(Lnet/minecraft/world/phys/Vec3;Lnet/minecraft/world/entity/LivingEntity;D)Lcom/mojang/datafixers/util/Pair;",
            at = @At("HEAD"),
            argsOnly = true,
            ordinal = 0,
            remap = false
    )
    private static double wsmTriple$widenPullRadius_Vec3Pair(
            double pullRadius, Vec3 target, LivingEntity owner, double radius) {
        // This is the same rule as the Entity overload. All four handlers must stay identical, or
        // the radius would depend on which overload the caller used.
        if (!WitherzillaConfig.COMMON.pullRadiusEnabled.get()) return pullRadius;
        if (owner instanceof WitherStormEntity storm) {
            double mult = storm.getPhase() < 4 ? 1.01 : 1.06;
            return pullRadius * mult;
        }
        return pullRadius;
    }

    // ────────────────────────────────────────────────────────────────────────────
    //  Overload 3: isInsideTractorBeam(Entity, LivingEntity, double, int) → boolean
    // ────────────────────────────────────────────────────────────────────────────

    @ModifyVariable(
            method = "isInsideTractorBeam(Lnet/minecraft/world/entity/Entity;Lnet/minecraft/world/entity/LivingEntity;DI)Z",
            at = @At("HEAD"),
            argsOnly = true,
            ordinal = 0,
            remap = false
    )
    private static double wsmTriple$widenPullRadius_EntityBool(
            double pullRadius, Entity target, LivingEntity owner, double radius, int extra) {
        // The trailing int argument plays no part in the scaling.
        if (!WitherzillaConfig.COMMON.pullRadiusEnabled.get()) return pullRadius;
        if (owner instanceof WitherStormEntity storm) {
            double mult = storm.getPhase() < 4 ? 1.01 : 1.06;
            return pullRadius * mult;
        }
        return pullRadius;
    }

    // ────────────────────────────────────────────────────────────────────────────
    //  Overload 4: isInsideTractorBeam(Vec3, LivingEntity, double, int) → boolean
    // ────────────────────────────────────────────────────────────────────────────

    @ModifyVariable(
            method = "isInsideTractorBeam(Lnet/minecraft/world/phys/Vec3;Lnet/minecraft/world/entity/LivingEntity;DI)Z",
            at = @At("HEAD"),
            argsOnly = true,
            ordinal = 0,
            remap = false
    )
    private static double wsmTriple$widenPullRadius_Vec3Bool(
            double pullRadius, Vec3 target, LivingEntity owner, double radius, int extra) {
        // This has the same config check and phase multipliers as the other three overloads.
        if (!WitherzillaConfig.COMMON.pullRadiusEnabled.get()) return pullRadius;
        if (owner instanceof WitherStormEntity storm) {
                double mult = storm.getPhase() < 4 ? 1.01 : 1.06;
                return pullRadius * mult;
        }
        return pullRadius;
    }
}
