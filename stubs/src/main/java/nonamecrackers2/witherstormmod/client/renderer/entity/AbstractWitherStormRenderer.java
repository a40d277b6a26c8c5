// Stand-in for the hooked mod's storm renderer: one beam per head in the phase's day/night colour, and the
// debris pieces in the colour and light it is given, kept in pieces as r, g, b, light.
package nonamecrackers2.witherstormmod.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

import it.unimi.dsi.fastutil.ints.Int2ObjectMap;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.util.Mth;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import nonamecrackers2.witherstormmod.client.renderer.entity.model.witherstorm.AbstractWitherStormModel;
import nonamecrackers2.witherstormmod.client.renderer.entity.model.witherstorm.HeadModel;
import nonamecrackers2.witherstormmod.client.resources.WitherStormResourceConfigManager;
import nonamecrackers2.witherstormmod.client.resources.color.ColorSet;
import nonamecrackers2.witherstormmod.common.config.WitherStormModConfig;
import nonamecrackers2.witherstormmod.common.entity.WitherStormEntity;

public class AbstractWitherStormRenderer<T extends WitherStormEntity, M extends AbstractWitherStormModel<T>> {

    protected M model;
    public final List<float[]> pieces = new ArrayList<>();

    public AbstractWitherStormRenderer(M model) {
        this.model = model;
    }

    public void render(T entity, float partialTick, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        if (WitherStormModConfig.CLIENT.renderTractorBeams.get()) renderTractorBeams(entity, poseStack, buffer, partialTick, packedLight);
        renderPieces(entity, poseStack, buffer, 1.0F, 1.0F, 1.0F, 0, packedLight);
    }

    protected void renderTractorBeams(T entity, PoseStack poseStack, MultiBufferSource buffer, float partialTick, int packedLight) {
        ColorSet colors = WitherStormResourceConfigManager.INSTANCE.getColorSetByPhase(entity.getPhase());
        float night = getNightTimeLerp(entity.m_9236_(), partialTick);
        Color day = colors.tractorBeamColor(), dark = colors.tractorBeamNightColor();
        float r = Mth.m_14179_(night, day.getRed() / 255F, dark.getRed() / 255F);
        float g = Mth.m_14179_(night, day.getGreen() / 255F, dark.getGreen() / 255F);
        float b = Mth.m_14179_(night, day.getBlue() / 255F, dark.getBlue() / 255F);
        for (Int2ObjectMap.Entry<HeadModel<T>> head : model.heads.int2ObjectEntrySet()) {
            if (!head.getValue().shouldRenderTractorBeam(entity, head.getIntKey())) continue;
            head.getValue().renderTractorBeam(entity, poseStack, buffer, packedLight, r, g, b, 0.8F, partialTick,
                    entity.getTractorBeamCutoffDistance(head.getIntKey()), 1.0F);
        }
    }

    /** Draws a piece for each debris cluster of the storm. */
    protected void renderPieces(T entity, PoseStack poseStack, MultiBufferSource buffer, float r, float g, float b, int overlay, int packedLight) {
        // Records each cluster's colour and light in pieces instead of drawing it.
        for (Vec3 cluster : entity.debrisClusters) pieces.add(new float[] {r, g, b, packedLight});
    }

    /** 0 by day, rising to 1 at midnight. */
    public static float getNightTimeLerp(Level level, float partialTick) {
        return (float) Math.max(0, -Math.sin(level.getTimeOfDay(partialTick) * 2 * Math.PI));
    }

    /** 0 at the camera, 1 at the render distance and beyond. */
    public static float getDistanceLerp(double distance, float renderDistance) {
        return (float) Math.min(1, Math.max(0, distance / renderDistance));
    }
}
