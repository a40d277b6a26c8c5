// Stand-in for the hooked mod's head model: keeps each tractor beam it draws.
package nonamecrackers2.witherstormmod.client.renderer.entity.model.witherstorm;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.entity.LivingEntity;

import nonamecrackers2.witherstormmod.api.common.entity.WitherStormBase;

import org.joml.Vector3f;

public class HeadModel<T extends LivingEntity> {

    /** One beam drawn: where the pose had moved it, its colour, alpha, cutoff and thickness. */
    public record Beam(Vector3f translation, float r, float g, float b, float alpha, double cutoff, float thickness) {
    }

    public final List<Beam> beams = new ArrayList<>();

    public boolean shouldRenderTractorBeam(T entity, int head) {
        return entity instanceof WitherStormBase storm && storm.tractorBeamActive(head);
    }

    public void renderTractorBeam(T entity, PoseStack poseStack, MultiBufferSource buffer, int packedLight,
                                  float r, float g, float b, float alpha, float partialTick, double cutoff, float thickness) {
        Vector3f translation = poseStack.m_85850_().m_252922_().getTranslation(new Vector3f());
        beams.add(new Beam(translation, r, g, b, alpha, cutoff, thickness));
    }
}
