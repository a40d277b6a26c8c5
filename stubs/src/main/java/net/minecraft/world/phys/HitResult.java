// Stand-in for the game's ray-trace result.
package net.minecraft.world.phys;

public abstract class HitResult {

    public enum Type { MISS, BLOCK, ENTITY }

    /** getType */
    public abstract Type m_6662_();
}
