// Stand-in for the hooked mod's head renderer: draws the head's active beam in its phase's day colour.
package nonamecrackers2.witherstormmod.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;

import java.awt.Color;

import net.minecraft.client.renderer.MultiBufferSource;

import nonamecrackers2.witherstormmod.client.renderer.entity.model.witherstorm.HeadModel;
import nonamecrackers2.witherstormmod.client.resources.WitherStormResourceConfigManager;
import nonamecrackers2.witherstormmod.common.entity.WitherStormHeadEntity;

public class WitherStormHeadRenderer {

    public final HeadModel<WitherStormHeadEntity> model;

    public WitherStormHeadRenderer(HeadModel<WitherStormHeadEntity> model) {
        this.model = model;
    }

    public void render(WitherStormHeadEntity entity, float yaw, float partialTick, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        if (!entity.beamActive) return;
        Color color = WitherStormResourceConfigManager.INSTANCE.getColorSetByPhase(entity.phase).tractorBeamColor();
        model.renderTractorBeam(entity, poseStack, buffer, packedLight, color.getRed() / 255F, color.getGreen() / 255F,
                color.getBlue() / 255F, 0.8F, partialTick, entity.cutoff, 1.0F);
    }
}
