package com.rensaren.wsmtriplebeam;

import com.rensaren.wsmtriplebeam.config.WitherzillaConfig;
import com.rensaren.wsmtriplebeam.gui.WitherzillaSettingsScreen;
import com.rensaren.wsmtriplebeam.gui.components.WitherzillaButton;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.PauseScreen;
import net.minecraft.network.chat.Component;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;

/**
 * The annotation string must stay equal to MODID, which the event subscribers below use to tie
 * themselves to this mod.
 */
@Mod("wsmtriplebeam")
public class WSMTripleBeamMod {

    public static final String MODID = "wsmtriplebeam";

    /**
     * Registered as COMMON, so the same values exist on client and server; the danger-zone flag is
     * read on the client every frame.
     */
    public WSMTripleBeamMod() {
        // Register your common config here
        ModLoadingContext.get().registerConfig(
                ModConfig.Type.COMMON,
                WitherzillaConfig.COMMON_SPEC
        );
    }

    // Subscribe to Forge events for UI hooking
    @Mod.EventBusSubscriber(modid = MODID, bus = Mod.EventBusSubscriber.Bus.FORGE)
    public static class ScreenEvents {

        /**
         * Runs after every screen init, including rebuilds on resize, so the button is added again
         * each time the pause menu is laid out.
         */
        @SubscribeEvent
        public static void onScreenInit(ScreenEvent.Init.Post event) {
            // Check if the current screen is the in-game Pause Menu
            if (event.getScreen() instanceof PauseScreen) {

                // Centering uses half of this width: for a value of 480, x = 240 - 102 = 138.
                int buttonWidth = 204;
                int buttonHeight = 20;

                // Find the exact middle horizontally
                int x = (event.getScreen().f_96543_ / 2) - (buttonWidth / 2);

                // Position it at the absolute top
                int y = 8;

                // Inject our custom Triple Beam button directly using our custom WSM button class
                event.addListener(new WitherzillaButton(
                        x,
                        y,
                        buttonWidth,
                        buttonHeight,
                        Component.m_237113_("WitherZilla Configuration"), // Inline text, no lang file needed
                        (button) -> {
                            // On Click: Open our custom settings screen
                            Minecraft.m_91087_().m_91152_(new WitherzillaSettingsScreen(event.getScreen()));
                        },
                        null,
                        false
                ));
            }
        }
    }
}
