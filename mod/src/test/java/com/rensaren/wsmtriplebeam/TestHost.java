package com.rensaren.wsmtriplebeam;

import static org.junit.jupiter.api.Assertions.assertNotNull;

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
        Minecraft minecraft = Minecraft.m_91087_();
        AbstractWidget widget = minecraft.screen.children.stream()
                .filter(c -> c instanceof AbstractWidget w && w.m_6035_().getString().startsWith(label))
                .map(c -> (AbstractWidget) c).findFirst().orElse(null);
        assertNotNull(widget, "no widget labelled " + label);
        minecraft.click(widget.m_252754_() + widget.f_93618_ / 2.0, widget.m_252907_() + widget.f_93619_ / 2.0);
        return widget;
    }

    static AbstractWidget widget(String label) {
        return Main.widget(Minecraft.m_91087_(), label);
    }
}
