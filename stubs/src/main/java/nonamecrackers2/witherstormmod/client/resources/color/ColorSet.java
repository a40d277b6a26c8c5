// Stand-in for the hooked mod's per-phase colours: the beam by day and by night.
package nonamecrackers2.witherstormmod.client.resources.color;

import java.awt.Color;

public record ColorSet(Color tractorBeamColor, Color tractorBeamNightColor) {
}
