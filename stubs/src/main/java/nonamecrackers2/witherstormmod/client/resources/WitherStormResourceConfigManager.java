// Stand-in for the hooked mod's resource config: a colour set per phase, with one for phases that set none.
package nonamecrackers2.witherstormmod.client.resources;

import java.awt.Color;
import java.util.HashMap;
import java.util.Map;

import nonamecrackers2.witherstormmod.client.resources.color.ColorSet;

public class WitherStormResourceConfigManager {

    public static final WitherStormResourceConfigManager INSTANCE = new WitherStormResourceConfigManager();

    public ColorSet fallback = new ColorSet(new Color(235, 225, 255), new Color(120, 90, 200));
    public final Map<Integer, ColorSet> colorSets = new HashMap<>();

    public ColorSet getColorSetByPhase(int phase) {
        return colorSets.getOrDefault(phase, fallback);
    }
}
