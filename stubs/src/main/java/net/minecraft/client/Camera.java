// Stand-in for the game's camera: a position and a look direction.
package net.minecraft.client;

import net.minecraft.world.phys.Vec3;

import org.joml.Vector3f;

public class Camera {

    public Vec3 position = new Vec3(0, 0, 0);
    public Vector3f look = new Vector3f(0, 0, 1);

    /** getPosition */
    public Vec3 m_90583_() {
        return position;
    }

    /** getLookVector */
    public Vector3f m_253058_() {
        return look;
    }
}
