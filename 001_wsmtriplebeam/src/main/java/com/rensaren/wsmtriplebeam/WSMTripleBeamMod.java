/*
 * Registers the mod's COMMON config when the mod is constructed, and adds a button to the top of
 * the game's pause screen that opens the settings screen. The constructor runs when the mod loads.
 * Its annotation wires the nested ScreenEvents class to the Forge event bus, and that class reacts
 * after a screen finishes initialising.
 */
package com.rensaren.wsmtriplebeam;

import com.rensaren.wsmtriplebeam.config.WitherzillaConfig;
import com.rensaren.wsmtriplebeam.gui.WitherzillaSettingsScreen;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.PauseScreen;
import net.minecraft.network.chat.Component;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;

@Mod(WSMTripleBeamMod.MODID)
public class WSMTripleBeamMod {

    public static final String MODID = "wsmtriplebeam";

    /**
     * Registering COMMON_SPEC here makes the loader create and load the config file behind
     * WitherzillaConfig.COMMON, which the settings screen and the mixins read.
     */
    public WSMTripleBeamMod() {
        // Register config
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, WitherzillaConfig.COMMON_SPEC);
    }

    // ── Pause screen button injection via Forge event ──────────────────────────
    @Mod.EventBusSubscriber(modid = MODID, bus = Mod.EventBusSubscriber.Bus.FORGE)
    public static class ScreenEvents {

        @SubscribeEvent
        public static void onScreenInit(ScreenEvent.Init.Post event) {
            // Only add to PauseScreen
            if (!(event.getScreen() instanceof PauseScreen)) return;

            final int buttonWidth = 204;
            final int buttonHeight = 20;
            // Centres the button horizontally: with a screen 427 wide, x = 213 - 102 = 111.
            int x = event.getScreen().f_96543_ / 2 - buttonWidth / 2;
            int y = 8;  // top of screen

            // The click handler passes the pause screen in as the parent, so Save & Return goes
            // back to it.
            event.addListener(Button.m_253074_(
                Component.m_237113_("Witherzilla Mod Settings"),
                btn -> Minecraft.m_91087_().m_91152_(new WitherzillaSettingsScreen(event.getScreen()))
            ).m_252987_(x, y, buttonWidth, buttonHeight).m_253136_());
        }
    }
}
