// Stand-in for the game's entity: a position in a level.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class Entity {

    public Level level;
    public Vec3 position = new Vec3(0, 0, 0);

    /** position */
    public Vec3 m_20182_() {
        return position;
    }

    /** level */
    public Level m_9236_() {
        return level;
    }
}
