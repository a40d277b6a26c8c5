package com.rensaren.wsmtriplebeam.mixin;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;
import com.rensaren.wsmtriplebeam.config.WitherzillaConfig;

import net.minecraft.client.Camera;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;

import nonamecrackers2.witherstormmod.client.renderer.entity.WitherStormHeadRenderer;
import nonamecrackers2.witherstormmod.client.renderer.entity.model.witherstorm.HeadModel;
import nonamecrackers2.witherstormmod.common.config.WitherStormModConfig;
import nonamecrackers2.witherstormmod.common.entity.WitherStormHeadEntity;

import org.joml.Vector3f;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

/**
 * Draws the Wither Storm tractor beam as three beams.
 *
 * When Triple Beams is enabled in the config and tractor-beam rendering is on, each
 * call to {@code renderTractorBeam} is replaced by three calls: a center beam and two
 * side beams offset to the left and right of the head's yaw. All three use half alpha
 * and a reduced thickness, and are drawn without depth writes. Otherwise the original
 * call passes through unchanged.
 *
 * The pull-in radius is handled separately by {@link TractorBeamPullRadiusMixin}.
 *
 * Target: {@link WitherStormHeadRenderer#render(WitherStormHeadEntity, float, float,
 *         PoseStack, MultiBufferSource, int)} — redirects the call to renderTractorBeam
 *         inside that method.
 */
@Mixin(value = WitherStormHeadRenderer.class, remap = false)
public abstract class WitherStormHeadRendererTripleBeamMixin {

    // ────────────────────────────────────────────────────────────────────────────
    //  Redirect: expand the inner segment-rendering call
    // ────────────────────────────────────────────────────────────────────────────

    /**
     * Intercepts the call to {@code renderTractorBeam} inside the outer {@code render}
     * method.
     */
    @Redirect(
            method = "render(Lnonamecrackers2/witherstormmod/common/entity/WitherStormHeadEntity;FFLcom/mojang/blaze3d/vertex/PoseStack;Lnet/minecraft/client/renderer/MultiBufferSource;I)V",
            at = @At(
                    value = "INVOKE",
                    target = "Lnonamecrackers2/witherstormmod/client/renderer/entity/model/witherstorm/HeadModel;renderTractorBeam(Lnet/minecraft/world/entity/LivingEntity;Lcom/mojang/blaze3d/vertex/PoseStack;Lnet/minecraft/client/renderer/MultiBufferSource;IFFFFFDF)V",
                    remap = false
            ),
            remap = false
    )
    @SuppressWarnings({"unchecked", "rawtypes"})
    private void wsmTriple$redirectSegmentBeam(
            HeadModel<WitherStormHeadEntity> headModel,
            LivingEntity rawEntity,
            PoseStack poseStack,
            MultiBufferSource buffer,
            int packedLight,
            float r, float g, float b, float a,   // beam colour
            float partialTick,
            double cutoff,
            float thickness) {

        // The cast requires the head renderer to pass a WitherStormHeadEntity. Any other
        // LivingEntity would throw ClassCastException here.
        WitherStormHeadEntity entity = (WitherStormHeadEntity) rawEntity;

        // Both flags are checked on every call. The pass-through keeps the original alpha and
        // thickness, which the triple path replaces with 0.5 and 0.65.
        if (!WitherzillaConfig.COMMON.tripleBeamEnabled.get()
                || !WitherStormModConfig.CLIENT.renderTractorBeams.get()) {
            // Triple beams or tractor-beam rendering disabled — pass through unchanged.
            headModel.renderTractorBeam(entity, poseStack, buffer, packedLight,
                    r, g, b, a, partialTick, cutoff, thickness);
            return;
        }

        // Horizontal distance of each side beam from the center beam, in blocks.
        float SIDE_SPREAD = 1.10f;
        // Thickness passed for all three beams.
        float SIDE_BEAM_THICKNESS = 0.65f;

        float headRot = Mth.m_14179_(partialTick, entity.f_20886_, entity.f_20885_);
        Camera camera = Minecraft.m_91087_().f_91063_.m_109153_();
        Vector3f lookVecF = camera.m_253058_();
        Vec3 lookVec = new Vec3(lookVecF.x(), lookVecF.y(), lookVecF.z());


        // 0.017453292 is π/180, so headRot is treated as degrees. For example, 90 becomes about
        // 1.5708 radians.
        float yawRad = headRot * 0.017453292f;
        // The right beam uses the negated offset, so the two side beams sit on opposite sides of
        // the center beam, each SIDE_SPREAD from it.
        float leftX  = Mth.m_14089_(yawRad) * SIDE_SPREAD;
        float leftZ  = Mth.m_14031_(yawRad) * SIDE_SPREAD;

        // Flush pending geometry before changing the depth state.
        if (buffer instanceof MultiBufferSource.BufferSource bs) bs.m_109911_();

        // Depth writes stay off for all three translucent beams so they do not hide one another.
        // This must stay paired with the depthMask(true) at the end.
        RenderSystem.depthMask(false);

        // ── Center beam — dimmed to 50%, reduced thickness ────────────────────
        headModel.renderTractorBeam(entity, poseStack, buffer, packedLight,
                r, g, b, 0.5f, partialTick, cutoff, SIDE_BEAM_THICKNESS);

        // ── Side beam LEFT — dimmed to 50%, reduced thickness ─────────────────
        // Small Y and camera-direction nudges keep the beams from Z-fighting.
        poseStack.m_85836_();
        // The left beam is lifted 0.01 and the right beam lowered 0.01, which leaves 0.02 between
        // them vertically.
        poseStack.m_252880_(leftX, 0.01f, leftZ);
        // This moves the left beam 0.03 against the camera's look direction. The right beam moves
        // 0.03 the other way.
        poseStack.m_85837_(-lookVec.f_82479_ * 0.03, -lookVec.f_82480_ * 0.03, -lookVec.f_82481_ * 0.03);
        headModel.renderTractorBeam(entity, poseStack, buffer, packedLight,
                r, g, b, 0.5f, partialTick, cutoff, SIDE_BEAM_THICKNESS);
        poseStack.m_85849_();

        // ── Side beam RIGHT — dimmed to 50%, reduced thickness ────────────────
        poseStack.m_85836_();
        // This mirrors the left beam: negated X and Z, the opposite Y nudge and the opposite
        // camera nudge.
        poseStack.m_252880_(-leftX, -0.01f, -leftZ);
        poseStack.m_85837_(lookVec.f_82479_ * 0.03, lookVec.f_82480_ * 0.03, lookVec.f_82481_ * 0.03);
        headModel.renderTractorBeam(entity, poseStack, buffer, packedLight,
                r, g, b, 0.5f, partialTick, cutoff, SIDE_BEAM_THICKNESS);
        poseStack.m_85849_();

        // Flush again so all three beams are drawn before depth writes come back on.
        if (buffer instanceof MultiBufferSource.BufferSource bs) bs.m_109911_();

        RenderSystem.depthMask(true);
    }
}
