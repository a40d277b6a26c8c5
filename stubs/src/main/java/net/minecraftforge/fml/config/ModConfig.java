// Stand-in for the loader's config registration: a type and its spec.
package net.minecraftforge.fml.config;

import net.minecraftforge.common.ForgeConfigSpec;

public class ModConfig {

    public enum Type { COMMON, CLIENT, SERVER }

    public final Type type;
    public final ForgeConfigSpec spec;

    public ModConfig(Type type, ForgeConfigSpec spec) {
        this.type = type;
        this.spec = spec;
    }
}
