// Stand-in for where a pack comes from.
package net.minecraft.server.packs.repository;

public class PackSource {

    /** BUILT_IN */
    public static final PackSource f_10528_ = new PackSource("builtin");

    public final String name;

    private PackSource(String name) {
        this.name = name;
    }
}
