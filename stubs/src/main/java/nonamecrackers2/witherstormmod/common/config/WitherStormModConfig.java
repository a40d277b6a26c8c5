// Stand-in for the hooked mod's client config.
package nonamecrackers2.witherstormmod.common.config;

import net.minecraftforge.common.ForgeConfigSpec;

public class WitherStormModConfig {

    public static final Client CLIENT = new Client(new ForgeConfigSpec.Builder());

    public static class Client {
        public final ForgeConfigSpec.BooleanValue renderTractorBeams;

        Client(ForgeConfigSpec.Builder builder) {
            renderTractorBeams = builder.define("renderTractorBeams", true);
        }
    }
}
