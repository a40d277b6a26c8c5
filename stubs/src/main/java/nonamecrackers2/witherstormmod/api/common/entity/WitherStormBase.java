// Stand-in for the hooked mod's storm API: its heads and their beams.
package nonamecrackers2.witherstormmod.api.common.entity;

import net.minecraft.world.phys.Vec3;

public interface WitherStormBase {

    int getTotalHeads();

    boolean tractorBeamActive(int head);

    Vec3 getHeadPos(int head);

    float getHeadXRot(int head);

    float getHeadXRotO(int head);

    float getHeadYRot(int head);

    float getHeadYRotO(int head);
}
