/*
 * Drives the settings screen through the pause menu, finding and clicking widgets by the start of
 * their label. Each test begins from a new pause screen with the mod's config reset to its
 * defaults. The tests check the registered defaults, the pause-menu button's place and size, Done
 * returning to the same pause screen, each toggle's value and label, how Done stores a typed
 * debris count, and the colours drawn.
 */
package com.rensaren.wsmtriplebeam;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.rensaren.wsmtriplebeam.config.WitherzillaConfig;
import com.rensaren.wsmtriplebeam.gui.WitherzillaSettingsScreen;
import com.rensaren.wsmtriplebeam.gui.components.WitherzillaButton;

import java.awt.image.BufferedImage;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.PauseScreen;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.config.ModConfig;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class SettingsScreenTest {

    private Minecraft minecraft;
    private PauseScreen pause;

    @BeforeEach
    void openSettings() throws Exception {
        minecraft = TestHost.start();
        pause = new PauseScreen(true);
        minecraft.m_91152_(pause);
    }

    @Test
    void loadingTheModRegistersTheCommonConfigWithItsDefaults() {
        // Picks the registered config whose spec is the very COMMON_SPEC object; orElseThrow fails
        // the test if loading registered none.
        ModConfig config = ModLoadingContext.get().configs.stream()
                .filter(c -> c.spec == WitherzillaConfig.COMMON_SPEC).findFirst().orElseThrow();
        assertEquals(ModConfig.Type.COMMON, config.type);
        Map<String, ForgeConfigSpec.ConfigValue<?>> values = config.spec.values;
        // Values are keyed as section.name, so the general and debug entries come from the one
        // map.
        assertEquals(1350, values.get("general.extraDebrisClusters").get());
        for (String flag : new String[] {"tripleBeamEnabled", "pullRadiusEnabled", "turquoiseBlocksEnabled",
                "turquoiseDebrisEnabled", "turquoiseFlashEnabled"}) {
            assertEquals(true, values.get("general." + flag).get(), flag);
        }
        assertEquals(false, values.get("debug.showDangerZone").get());
    }

    @Test
    void pauseMenuButtonOpensTheSettingsAndDoneReturns() {
        AbstractWidget button = TestHost.widget("WitherZilla Configuration");
        assertInstanceOf(WitherzillaButton.class, button);
        // 218 = 640 / 2 - 102: the 204-wide button is centred on a 640-wide screen, 8 pixels from
        // the top.
        assertEquals(640 / 2 - 102, button.m_252754_());
        assertEquals(8, button.m_252907_());
        assertEquals(204, button.f_93618_);
        assertEquals(20, button.f_93619_);

        TestHost.click("WitherZilla Configuration");
        assertInstanceOf(WitherzillaSettingsScreen.class, minecraft.screen);
        assertNull(TestHost.widget("WitherZilla Configuration"), "only the pause screen gets the button");

        TestHost.click("Done");
        assertSame(pause, minecraft.screen);
        assertEquals(1, pause.children.size(), "laid out again, the pause screen holds the button once");
    }

    @Test
    void eachToggleFlipsItsValueAndLabelBothWays() {
        TestHost.click("WitherZilla Configuration");
        // Map.of gives no fixed order, which is harmless because each toggle is clicked twice and
        // left as it was before the next one.
        Map<String, ForgeConfigSpec.BooleanValue> toggles = Map.of(
                "Triple Beam", WitherzillaConfig.COMMON.tripleBeamEnabled,
                "Pull Radius", WitherzillaConfig.COMMON.pullRadiusEnabled,
                "Show Danger Zone", WitherzillaConfig.COMMON.showDangerZone,
                "Turq. Blocks", WitherzillaConfig.COMMON.turquoiseBlocksEnabled,
                "Turq. Debris", WitherzillaConfig.COMMON.turquoiseDebrisEnabled,
                "Turq. Flash", WitherzillaConfig.COMMON.turquoiseFlashEnabled);
        toggles.forEach((label, value) -> {
            boolean before = value.get();
            // Labels read "Name: ON" or "Name: OFF", so the prefix with the colon finds the toggle
            // in either state.
            AbstractWidget toggle = TestHost.click(label + ":");
            assertEquals(!before, value.get(), label);
            assertEquals(label + ": " + (before ? "OFF" : "ON"), toggle.m_6035_().getString());
            TestHost.click(label + ":");
            assertEquals(before, value.get(), label);
            assertEquals(label + ": " + (before ? "ON" : "OFF"), toggle.m_6035_().getString());
        });
    }

    @Test
    void doneStoresAWholeDebrisCountInItsRangeAndKeepsItForOtherText() {
        // Each pair is typed text and the count expected after Done: -5 is raised to 0, 20000
        // lowered to 10000, 2000 kept; "abc" and the empty text keep the count stored before,
        // which is 2000 only because the rows run in this order.
        for (String[] typed : new String[][] {{"-5", "0"}, {"20000", "10000"}, {"2000", "2000"}, {"abc", "2000"}, {"", "2000"}}) {
            // Done returns to the pause screen, so each round opens the settings again to reach
            // the edit box.
            TestHost.click("WitherZilla Configuration");
            EditBox box = (EditBox) minecraft.screen.children.stream().filter(c -> c instanceof EditBox).findFirst().orElseThrow();
            box.m_94144_(typed[0]);
            TestHost.click("Done");
            assertEquals(Integer.parseInt(typed[1]), WitherzillaConfig.COMMON.extraDebrisClusters.get(), "after \"" + typed[0] + "\"");
            assertSame(pause, minecraft.screen);
        }
    }

    /** Whether the line of text drawn at y has a pixel of the colour. */
    private static boolean has(BufferedImage image, int y, int color) {
        // Nine rows from y are taken as the height of one line of text; the colour must match
        // exactly, alpha included.
        for (int row = y; row < y + 9; row++) {
            for (int x = 0; x < image.getWidth(); x++) if (image.getRGB(x, row) == color) return true;
        }
        return false;
    }

    @Test
    void settingsScreenDrawsAndTheHoveredButtonLightsUp() {
        TestHost.click("WitherZilla Configuration");
        // With the mouse at (-1, -1), outside every widget, nothing is drawn hovered.
        BufferedImage rest = minecraft.renderScreen(-1, -1);
        assertEquals(0xFF18181B, rest.getRGB(125, 200), "panel");
        assertEquals(0xFF0F5050, rest.getRGB(225, 300), "Done at rest");
        assertTrue(has(rest, 38, 0xFFFFFFFF), "title");
        assertTrue(has(rest, 70, 0xFFE0E0E0), "header");
        assertTrue(has(rest, 140, 0xFFA0A0A5), "Extra Debris (1350)");
        assertTrue(has(rest, 346, 0xFFFF5555), "footer");

        AbstractWidget done = TestHost.widget("Done");
        // The mouse 5 pixels inside Done's top-left corner hovers it, so the same pixel (225, 300)
        // must turn from 0xFF0F5050 to 0xFF147070.
        BufferedImage hovered = minecraft.renderScreen(done.m_252754_() + 5, done.m_252907_() + 5);
        assertEquals(0xFF147070, hovered.getRGB(225, 300), "Done hovered");
    }
}
