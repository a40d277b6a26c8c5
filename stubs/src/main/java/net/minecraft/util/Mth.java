// Stand-in for the game's math helpers that the mod calls.
package net.minecraft.util;

public class Mth {

    /** lerp */
    public static float m_14179_(float delta, float start, float end) {
        return start + delta * (end - start);
    }

    /** cos */
    public static float m_14089_(float value) {
        return (float) Math.cos(value);
    }

    /** sin */
    public static float m_14031_(float value) {
        return (float) Math.sin(value);
    }
}
