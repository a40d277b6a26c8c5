// Stand-in for the game's block ray-trace result.
package net.minecraft.world.phys;

import net.minecraft.core.BlockPos;

public class BlockHitResult extends HitResult {

    private final Type type;
    private final BlockPos pos;

    /**
     * Unlike the game's, takes no hit location, face or inside flag.
     */
    public BlockHitResult(Type type, BlockPos pos) {
        this.type = type;
        this.pos = pos;
    }

    @Override
    public Type m_6662_() {
        return type;
    }

    /** getBlockPos */
    public BlockPos m_82425_() {
        return pos;
    }
}
