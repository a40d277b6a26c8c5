/*
 * When the triple beam setting is on, replaces the Wither Storm's tractor beam drawing with three
 * beams per head; when it is off, the original drawing runs untouched. For each head that should
 * show a beam, it works out a colour blended between day and night, a thickness that shrinks with
 * camera distance, a length cutoff and a sideways offset from the head's yaw. It then calls the
 * head model's own beam renderer three times, each under its own pose stack push.
 */
package com.rensaren.wsmtriplebeam.mixin;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;
import com.rensaren.wsmtriplebeam.config.WitherzillaConfig;

import it.unimi.dsi.fastutil.ints.Int2ObjectMap;

import java.awt.Color;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.util.Mth;
import net.minecraft.world.phys.Vec3;

import nonamecrackers2.witherstormmod.client.renderer.entity.AbstractWitherStormRenderer;
import nonamecrackers2.witherstormmod.client.renderer.entity.model.witherstorm.AbstractWitherStormModel;
import nonamecrackers2.witherstormmod.client.renderer.entity.model.witherstorm.HeadModel;
import nonamecrackers2.witherstormmod.client.resources.WitherStormResourceConfigManager;
import nonamecrackers2.witherstormmod.client.resources.color.ColorSet;
import nonamecrackers2.witherstormmod.common.entity.WitherStormEntity;

import org.joml.Vector3f;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = AbstractWitherStormRenderer.class, remap = false)
public abstract class AbstractWitherStormRendererTripleBeamMixin<T extends WitherStormEntity, M extends AbstractWitherStormModel<T>> {

    @Shadow protected M model;

    @Inject(method = "renderTractorBeams(Lnonamecrackers2/witherstormmod/common/entity/WitherStormEntity;Lcom/mojang/blaze3d/vertex/PoseStack;Lnet/minecraft/client/renderer/MultiBufferSource;FI)V",
            at = @At("HEAD"), cancellable = true, remap = false)
    private void wsmTriple$overrideTractorBeams(T entity, PoseStack poseStack, MultiBufferSource buffer, float partialTick, int packedLight, CallbackInfo ci) {
        if (!WitherzillaConfig.COMMON.tripleBeamEnabled.get()) return;

        // Cancelling comes before the null checks, so with no model or no heads nothing is drawn
        // that frame, not even the original beams.
        ci.cancel();

        M currentModel = this.model; 
        if (currentModel == null) return;

        Int2ObjectMap<HeadModel<T>> heads = currentModel.heads;
        if (heads == null || heads.isEmpty()) return;

        ColorSet colorSet = WitherStormResourceConfigManager.INSTANCE.getColorSetByPhase(entity.getPhase());
        Color dayColor = colorSet.tractorBeamColor();
        Color nightColor = colorSet.tractorBeamNightColor();
        float nightLerp = AbstractWitherStormRenderer.getNightTimeLerp(entity.m_9236_(), partialTick);
        
        // Each channel blends from day to night; for example, day red 200, night red 100 and
        // nightLerp 0.5 give (200 + 100) / 2 / 255 ≈ 0.59.
        float r = Mth.m_14179_(nightLerp, dayColor.getRed() / 255F, nightColor.getRed() / 255F);
        float g = Mth.m_14179_(nightLerp, dayColor.getGreen() / 255F, nightColor.getGreen() / 255F);
        float b = Mth.m_14179_(nightLerp, dayColor.getBlue() / 255F, nightColor.getBlue() / 255F);

        Minecraft mc = Minecraft.m_91087_();
        Vec3 camPos = mc.f_91063_.m_109153_().m_90583_();
        Vector3f lookVecF = mc.f_91063_.m_109153_().m_253058_();
        Vec3 lookVec = new Vec3(lookVecF.x(), lookVecF.y(), lookVecF.z());
        
        double camDistance = camPos.m_82554_(entity.m_20182_());
        // Converts render distance from chunks to blocks; for example, 12 chunks give 192.
        float renderDistanceInBlocks = mc.f_91066_.m_231984_().m_231551_() * 16.0F;
        float distanceLerp = AbstractWitherStormRenderer.getDistanceLerp(camDistance, renderDistanceInBlocks);
        
        // With distanceLerp 0 the scale is 0.5, so each beam is drawn at 0.5 × 0.65 = 0.325.
        float scale = 0.5F * (1.0F - distanceLerp);

        for (Int2ObjectMap.Entry<HeadModel<T>> entry : heads.int2ObjectEntrySet()) {
            HeadModel<T> headModel = entry.getValue();
            int headIndex = entry.getIntKey();
            if (!headModel.shouldRenderTractorBeam(entity, headIndex)) continue;

            double cutoff = entity.getTractorBeamCutoffDistance(headIndex);
            // -1 marks no cutoff. The fallback is headScale / 10 + 300, for example 302 for a head
            // scale of 20.
            if (cutoff == -1) {
                cutoff = currentModel.headScale / 10.0F + 300.0;
            }

            if (entity.getPhase() < 4) {
                // Phases below 4 get longer beams: 302 becomes 755.
                cutoff *= 2.5;
            }

            float headRot = Mth.m_14179_(partialTick, entity.getHeadYRotO(headIndex), entity.getHeadYRot(headIndex));
            
            // Calculate Dynamic Spread based on Phase
            float dynamicSpread = SIDE_SPREAD;
            if (entity.getPhase() < 4) {
                dynamicSpread = 0.25F;
            }

            float yawRad = headRot * ((float) Math.PI / 180F);
            // (cos yaw, sin yaw) is at right angles to (-sin yaw, cos yaw), the horizontal
            // direction Minecraft uses for a yaw. With the default spread, yaw 0 gives an offset
            // of (1.1, 0) and yaw 90 gives about (0, 1.1).
            float leftX = Mth.m_14089_(yawRad) * dynamicSpread;
            float leftZ = Mth.m_14031_(yawRad) * dynamicSpread;

            // 1. Center Beam
            RenderSystem.depthMask(false);
            // Each beam gets its own push and pop, so the side offsets never carry over to the
            // next beam or head.
            poseStack.m_85836_();
            headModel.renderTractorBeam(entity, poseStack, buffer, packedLight, r, g, b, 0.5F, partialTick, cutoff, scale * SIDE_BEAM_THICKNESS);
            poseStack.m_85849_();

            // 2. Left Beam
            poseStack.m_85836_();
            poseStack.m_252880_(leftX, 0.01F, leftZ); // Translate sideways first
            // The small ±0.01 vertical and ±0.03 camera-ward nudges keep the side beams from
            // sharing the centre beam's exact depth.
            poseStack.m_85837_(-lookVec.f_82479_ * 0.03D, -lookVec.f_82480_ * 0.03D, -lookVec.f_82481_ * 0.03D); // Then push toward camera
            headModel.renderTractorBeam(entity, poseStack, buffer, packedLight, r, g, b, 0.5F, partialTick, cutoff, scale * SIDE_BEAM_THICKNESS);
            poseStack.m_85849_();

            // 3. Right Beam
            poseStack.m_85836_();
            poseStack.m_252880_(-leftX, -0.01F, -leftZ); // Translate sideways first
            poseStack.m_85837_(lookVec.f_82479_ * 0.03D, lookVec.f_82480_ * 0.03D, lookVec.f_82481_ * 0.03D); // Then push away from camera
            headModel.renderTractorBeam(entity, poseStack, buffer, packedLight, r, g, b, 0.5F, partialTick, cutoff, scale * SIDE_BEAM_THICKNESS);
            poseStack.m_85849_();

            // Flushing the batch here draws the queued beam geometry while depth writes are still
            // off. Without it, the vertices could be drawn later, after depth writes are back on.
            if (buffer instanceof MultiBufferSource.BufferSource bufferSource) {
                bufferSource.m_109911_();
            }

            RenderSystem.depthMask(true);
        }
    }

    /**
     * SIDE_SPREAD is the sideways offset used from phase 4 on. SIDE_BEAM_THICKNESS scales all
     * three beams, the centre one included.
     */
    private static final float SIDE_SPREAD = 1.1F;
    private static final float SIDE_BEAM_THICKNESS = 0.65F;
}
