// Stand-in for the game's world: keeps the time of day.
package net.minecraft.world.level;

public class Level {

    /** Ticks since the world began; a day is 24000. */
    public long dayTime;

    /** Fraction of the day passed, 0 at sunrise. */
    public float getTimeOfDay(float partialTick) {
        return ((dayTime % 24000L) + partialTick) / 24000F;
    }
}
