// Stand-in for the game's pack entry: made only where the pack's resources hold a readable pack.mcmeta.
package net.minecraft.server.packs.repository;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import net.minecraft.network.chat.Component;
import net.minecraft.server.packs.PackResources;
import net.minecraft.server.packs.PackType;

public class Pack {

    public interface ResourcesSupplier {
        PackResources open(String id);
    }

    public enum Position { TOP, BOTTOM }

    public final String id;
    public final Component title;
    public final ResourcesSupplier resources;
    public final Position position;
    public final PackSource source;
    public final String description;

    private Pack(String id, Component title, ResourcesSupplier resources, Position position, PackSource source, String description) {
        this.id = id;
        this.title = title;
        this.resources = resources;
        this.position = position;
        this.source = source;
        this.description = description;
    }

    /** readMetaAndCreate: null where the resources hold no readable pack.mcmeta. */
    public static Pack m_245429_(String id, Component title, boolean required, ResourcesSupplier resources,
                                 PackType type, Position position, PackSource source) {
        // Unlike the game's readMetaAndCreate, this ignores required and type, so it works out no
        // pack-format compatibility; any failure just gives null.
        try (InputStream in = resources.open(id).getRootResource("pack.mcmeta")) {
            if (in == null) return null;
            JsonObject pack = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonObject("pack");
            pack.get("pack_format").getAsInt();
            return new Pack(id, title, resources, position, source, pack.get("description").getAsString());
        } catch (Exception e) {
            return null;
        }
    }
}
