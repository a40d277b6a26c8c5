// Stand-in for the hooked mod's beam test: is a point within radius of a head's beam, the ray from the head's
// position along its look direction.
package nonamecrackers2.witherstormmod.common.util;

import com.mojang.datafixers.util.Pair;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;

import nonamecrackers2.witherstormmod.api.common.entity.WitherStormBase;

public class TractorBeamHelper {

    /** Whether the entity is inside any active beam, and whose. */
    public static Pair<Boolean, Integer> isInsideTractorBeam(Entity entity, LivingEntity owner, double radius) {
        return anyBeam(entity.m_20182_(), owner, radius);
    }

    /** Whether the point is inside any active beam, and whose. */
    public static Pair<Boolean, Integer> isInsideTractorBeam(Vec3 pos, LivingEntity owner, double radius) {
        return anyBeam(pos, owner, radius);
    }

    public static boolean isInsideTractorBeam(Entity entity, LivingEntity owner, double radius, int head) {
        return inBeam(entity.m_20182_(), owner, radius, head);
    }

    public static boolean isInsideTractorBeam(Vec3 pos, LivingEntity owner, double radius, int head) {
        return inBeam(pos, owner, radius, head);
    }

    private static Pair<Boolean, Integer> anyBeam(Vec3 pos, LivingEntity owner, double radius) {
        if (owner instanceof WitherStormBase storm) {
            for (int head = 0; head < storm.getTotalHeads(); head++) {
                if (storm.tractorBeamActive(head) && inBeam(pos, owner, radius, head)) return Pair.of(true, head);
            }
        }
        return Pair.of(false, -1);
    }

    private static boolean inBeam(Vec3 pos, LivingEntity owner, double radius, int head) {
        if (!(owner instanceof WitherStormBase storm)) return false;
        double pitch = Math.toRadians(storm.getHeadXRot(head)), yaw = Math.toRadians(-storm.getHeadYRot(head));
        Vec3 dir = new Vec3(Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
        Vec3 origin = storm.getHeadPos(head);
        Vec3 rel = new Vec3(pos.f_82479_ - origin.f_82479_, pos.f_82480_ - origin.f_82480_, pos.f_82481_ - origin.f_82481_);
        double along = rel.f_82479_ * dir.f_82479_ + rel.f_82480_ * dir.f_82480_ + rel.f_82481_ * dir.f_82481_;
        return along >= 0 && origin.m_82549_(dir.m_82490_(along)).m_82554_(pos) <= radius;
    }
}
