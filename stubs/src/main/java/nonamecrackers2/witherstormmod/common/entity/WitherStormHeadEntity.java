// Stand-in for the hooked mod's separate storm head: its phase and beam.
package nonamecrackers2.witherstormmod.common.entity;

import net.minecraft.world.entity.LivingEntity;

public class WitherStormHeadEntity extends LivingEntity {

    public int phase;
    public boolean beamActive;
    public double cutoff = 300;
}
