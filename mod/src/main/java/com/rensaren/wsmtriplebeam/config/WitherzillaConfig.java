/*
 * Defines the mod's Forge config and keeps typed handles to its values. The spec and the handles
 * come from one builder pass, so COMMON_SPEC (the spec registered with the mod loading context)
 * and COMMON (the handles read at runtime, for example showDangerZone by the danger-zone renderer)
 * always describe the same entries. Entries are grouped under a "general" section and a "debug"
 * section.
 */
package com.rensaren.wsmtriplebeam.config;

import net.minecraftforge.common.ForgeConfigSpec;

import org.apache.commons.lang3.tuple.Pair;

public class WitherzillaConfig {

    public static final ForgeConfigSpec COMMON_SPEC;
    public static final Common COMMON;

    static {
        // configure passes the builder to the Common constructor, then builds the spec from
        // everything that constructor defined. Left is the Common instance and right is the
        // finished spec.
        final Pair<Common, ForgeConfigSpec> commonPair = new ForgeConfigSpec.Builder().configure(Common::new);
        COMMON_SPEC = commonPair.getRight();
        COMMON = commonPair.getLeft();
    }

    /**
     * Each field is a handle whose get() returns the current loaded value, so callers should read
     * it at use time rather than caching it.
     */
    public static class Common {
        public final ForgeConfigSpec.IntValue extraDebrisClusters;
        public final ForgeConfigSpec.BooleanValue tripleBeamEnabled;
        public final ForgeConfigSpec.BooleanValue pullRadiusEnabled;
        public final ForgeConfigSpec.BooleanValue turquoiseBlocksEnabled;
        public final ForgeConfigSpec.BooleanValue turquoiseDebrisEnabled;
        public final ForgeConfigSpec.BooleanValue turquoiseFlashEnabled;
        public final ForgeConfigSpec.BooleanValue showDangerZone;

        public Common(ForgeConfigSpec.Builder builder) {
            // Every push must be matched by a pop, or later entries end up nested inside the wrong
            // section.
            builder.push("general");

            // The value may range from 0 to 10000 and defaults to 1350. Per its comment, it only
            // applies after a world reload.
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

            // Puts this entry under its own section, so its full key is debug.showDangerZone, and
            // it is off unless enabled.
            builder.push("debug");
            showDangerZone = builder
                    .comment("Render visual hitboxes for tractor beam danger zones.")
                    .define("showDangerZone", false);
            builder.pop();
        }
    }
}
