/*
 * Declares the mod's settings as one Forge config spec, plus a Common holder of typed values built
 * from the same builder. The static block runs once, when the class is first used, so COMMON_SPEC
 * and COMMON always describe the same entries. Code reads a setting by calling get() on a COMMON
 * field each time it needs it, so a change made through set() is seen on the next read.
 */
package com.rensaren.wsmtriplebeam.config;

import net.minecraftforge.common.ForgeConfigSpec;

import org.apache.commons.lang3.tuple.Pair;

public class WitherzillaConfig {

    public static final ForgeConfigSpec COMMON_SPEC;
    public static final WitherzillaConfig.Common COMMON;

    static {
        // configure() runs the Common constructor against the builder and then builds the spec.
        // The pair holds the Common instance on the left and the spec on the right.
        final Pair<Common, ForgeConfigSpec> specPair = new ForgeConfigSpec.Builder().configure(Common::new);
        COMMON_SPEC = specPair.getRight();
        COMMON = specPair.getLeft();
    }

    public static class Common {

        public final ForgeConfigSpec.IntValue extraDebrisClusters;
        public final ForgeConfigSpec.BooleanValue tripleBeamEnabled;
        public final ForgeConfigSpec.BooleanValue pullRadiusEnabled;
        public final ForgeConfigSpec.BooleanValue turquoiseBlocksEnabled;
        public final ForgeConfigSpec.BooleanValue turquoiseDebrisEnabled;
        public final ForgeConfigSpec.BooleanValue turquoiseFlashEnabled;

        public Common(ForgeConfigSpec.Builder builder) {
            // Every entry below sits in the general section. push and pop must stay paired, or
            // entries defined later would land in the wrong section.
            builder.push("general");

            extraDebrisClusters = builder
                    .comment("Amount of extra debris clusters. (Requires world reload to take effect)")
                    .defineInRange("extraDebrisClusters", 1350, 0, 10000);

            tripleBeamEnabled = builder
                    .comment("Enable triple tractor beams per head.")
                    .define("tripleBeamEnabled", true);

            pullRadiusEnabled = builder
                    .comment("Widen the physical pull radius to match the triple beams.")
                    .define("pullRadiusEnabled", true);

            turquoiseBlocksEnabled = builder
                    .comment("Tint absorbed/pulled blocks turquoise instead of black.")
                    .define("turquoiseBlocksEnabled", true);

            turquoiseDebrisEnabled = builder
                    .comment("Tint debris pieces turquoise.")
                    .define("turquoiseDebrisEnabled", true);

            turquoiseFlashEnabled = builder
                    .comment("Tint the Formidibomb explosion flash turquoise instead of white.")
                    .define("turquoiseFlashEnabled", true);

            builder.pop();
        }
    }
}
