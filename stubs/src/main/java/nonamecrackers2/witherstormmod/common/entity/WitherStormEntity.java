// Stand-in for the hooked mod's storm entity: its phase, heads and beams, and the debris clusters it creates.
package nonamecrackers2.witherstormmod.common.entity;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;

import nonamecrackers2.witherstormmod.api.common.entity.WitherStormBase;

/**
 * Keeps a storm's phase, heads and debris clusters in plain public fields, and its constructor
 * takes only a head count, whereas a Minecraft entity is built from its entity type and level.
 */
public class WitherStormEntity extends LivingEntity implements WitherStormBase {

    public static class Head {
        public Vec3 pos = new Vec3(0, 0, 0);
        public float xRot, xRotO, yRot, yRotO;
        public boolean beamActive;
        /** -1 where none is set. */
        public double cutoff = -1;
    }

    public int phase;
    public final Head[] heads;
    public final List<Vec3> debrisClusters = new ArrayList<>();

    public WitherStormEntity(int heads) {
        this.heads = new Head[heads];
        for (int i = 0; i < heads; i++) this.heads[i] = new Head();
    }

    public int getPhase() {
        return phase;
    }

    public double getTractorBeamCutoffDistance(int head) {
        return heads[head].cutoff;
    }

    /** Places debris clusters in a ring around the storm, dropping the old ones first where asked. */
    public void createDebrisClusters(boolean replace) {
        if (replace) debrisClusters.clear();
        for (int i = 0; i < 100; i++) {
            double angle = i * 2.399963;
            double distance = 8 + 0.5 * i;
            debrisClusters.add(position.m_82549_(new Vec3(Math.cos(angle) * distance, 4, Math.sin(angle) * distance)));
        }
    }

    @Override
    public int getTotalHeads() {
        return heads.length;
    }

    @Override
    public boolean tractorBeamActive(int head) {
        return heads[head].beamActive;
    }

    @Override
    public Vec3 getHeadPos(int head) {
        return heads[head].pos;
    }

    @Override
    public float getHeadXRot(int head) {
        return heads[head].xRot;
    }

    @Override
    public float getHeadXRotO(int head) {
        return heads[head].xRotO;
    }

    @Override
    public float getHeadYRot(int head) {
        return heads[head].yRot;
    }

    @Override
    public float getHeadYRotO(int head) {
        return heads[head].yRotO;
    }
}
