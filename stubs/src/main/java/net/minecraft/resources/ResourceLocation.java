// Stand-in for the game's namespaced resource id; resolves to assets/<namespace>/<path> on the classpath.
package net.minecraft.resources;

public class ResourceLocation {

    public final String namespace;
    public final String path;

    public ResourceLocation(String namespace, String path) {
        this.namespace = namespace;
        this.path = path;
    }

    @Override
    public String toString() {
        return namespace + ":" + path;
    }
}
