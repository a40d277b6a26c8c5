// Stand-in for the game's block position.
package net.minecraft.core;

public class BlockPos {

    public final int x, y, z;

    public BlockPos(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /** getX */
    public int m_123341_() {
        return x;
    }

    /** getZ */
    public int m_123343_() {
        return z;
    }
}
