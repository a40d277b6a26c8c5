package com.rensaren.wsmtriplebeam;

import com.rensaren.wsmtriplebeam.config.WitherzillaConfig;

import host.Main;
import host.ModLoader;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraftforge.common.ForgeConfigSpec;

/** Starts the stand-in host once and puts the mod's config back to its defaults. */
final class TestHost {

    static Minecraft start() throws Exception {
        ModLoader.start();
        WitherzillaConfig.COMMON_SPEC.values.values().forEach(TestHost::reset);
        return Minecraft.m_91087_();
    }

    private static <T> void reset(ForgeConfigSpec.ConfigValue<T> value) {
        value.set(value.defaultValue);
    }

    /** Clicks the middle of the current screen's widget whose label starts with the text. */
    static AbstractWidget click(String label) {
        return Main.press(Minecraft.m_91087_(), label);
    }

    static AbstractWidget widget(String label) {
        return Main.widget(Minecraft.m_91087_(), label);
    }
}
