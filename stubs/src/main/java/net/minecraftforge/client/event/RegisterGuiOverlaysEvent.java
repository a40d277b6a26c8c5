// Stand-in for the loader's overlay registration event: a mod adds its overlays above the game's.
package net.minecraftforge.client.event;

import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.client.gui.overlay.IGuiOverlay;
import net.minecraftforge.client.gui.overlay.NamedGuiOverlay;
import net.minecraftforge.eventbus.api.Event;

public class RegisterGuiOverlaysEvent extends Event {

    private final String modId;
    private final List<NamedGuiOverlay> overlays;

    public RegisterGuiOverlaysEvent(String modId, List<NamedGuiOverlay> overlays) {
        this.modId = modId;
        this.overlays = overlays;
    }

    public void registerAboveAll(String id, IGuiOverlay overlay) {
        overlays.add(new NamedGuiOverlay(new ResourceLocation(modId, id), overlay));
    }
}
