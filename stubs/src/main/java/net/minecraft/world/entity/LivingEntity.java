// Stand-in for the game's living entity: its head yaw now and on the previous tick.
package net.minecraft.world.entity;

public class LivingEntity extends Entity {

    /** yHeadRot and yHeadRotO */
    public float f_20885_, f_20886_;
}
