// Stand-in for the client's world: flat ground whose top surface is at groundHeight, and a list of entities.
package net.minecraft.client.multiplayer;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public class ClientLevel extends Level {

    public final int groundHeight;
    public final List<Entity> entities = new ArrayList<>();

    public ClientLevel(int groundHeight) {
        this.groundHeight = groundHeight;
    }

    /** entitiesForRendering */
    public Iterable<Entity> m_104735_() {
        return entities;
    }

    /** clip: where the segment first enters the ground, if it does. */
    public BlockHitResult m_45547_(ClipContext context) {
        Vec3 from = context.from, to = context.to;
        if (from.f_82480_ < groundHeight || to.f_82480_ >= groundHeight) {
            return new BlockHitResult(HitResult.Type.MISS, new BlockPos((int) Math.floor(to.f_82479_), (int) Math.floor(to.f_82480_), (int) Math.floor(to.f_82481_)));
        }
        double t = (from.f_82480_ - groundHeight) / (from.f_82480_ - to.f_82480_);
        Vec3 hit = from.m_82549_(new Vec3(to.f_82479_ - from.f_82479_, to.f_82480_ - from.f_82480_, to.f_82481_ - from.f_82481_).m_82490_(t));
        return new BlockHitResult(HitResult.Type.BLOCK, new BlockPos((int) Math.floor(hit.f_82479_), groundHeight - 1, (int) Math.floor(hit.f_82481_)));
    }

    /** getHeight: the first free y above the column. */
    public int m_6924_(Heightmap.Types type, int x, int z) {
        return groundHeight;
    }
}
