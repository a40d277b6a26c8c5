/*
 * Shows the mod's settings as a column of widgets: a number field for the extra debris count, five
 * ON/OFF buttons bound to the boolean config values, and a Save & Return button. Toggle buttons
 * write to the config as soon as they are clicked. The debris count is written only when Save &
 * Return is pressed, which then reopens the screen this one was opened from.
 */
package com.rensaren.wsmtriplebeam.gui;

import com.rensaren.wsmtriplebeam.config.WitherzillaConfig;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraftforge.common.ForgeConfigSpec;

public class WitherzillaSettingsScreen extends Screen {

    /**
     * Screen to return to after saving; this is the pause screen when opened from its button.
     */
    private final Screen parent;
    /**
     * Kept as a field so the save handler can read the typed text.
     */
    private EditBox debrisInput;

    public WitherzillaSettingsScreen(Screen parent) {
        super(Component.m_237113_("Witherzilla Configuration").m_130944_(ChatFormatting.DARK_PURPLE, ChatFormatting.BOLD));
        this.parent = parent;
    }

    @Override
    protected void m_7856_() {
        int centerX = this.f_96543_ / 2;
        // Widgets stack downward from y=45: the field at 45, then toggles at 71, 91, 111, 131 and
        // 151 (each 18 tall with a 2 gap), then the save button at 179 after a 10 gap.
        int y = 45;

        // ── Debris input ──────────────────────────────────────────────────────
        this.debrisInput = new EditBox(this.f_96547_, centerX - 100, y, 200, 20, Component.m_237113_("Debris Count"));
        // Pre-filled with the stored count, so saving without edits writes the same value back.
        this.debrisInput.m_94144_(String.valueOf(WitherzillaConfig.COMMON.extraDebrisClusters.get()));
        this.m_142416_(this.debrisInput);
        y += 26;

        // ── Toggles ───────────────────────────────────────────────────────────
        int toggleWidth = 200, toggleHeight = 18;

        this.m_142416_(makeToggle(centerX - 100, y, toggleWidth, toggleHeight,
            "Triple Beam", WitherzillaConfig.COMMON.tripleBeamEnabled));
        y += toggleHeight + 2;

        this.m_142416_(makeToggle(centerX - 100, y, toggleWidth, toggleHeight,
            "Pull Radius", WitherzillaConfig.COMMON.pullRadiusEnabled));
        y += toggleHeight + 2;

        this.m_142416_(makeToggle(centerX - 100, y, toggleWidth, toggleHeight,
            "Turquoise Blocks", WitherzillaConfig.COMMON.turquoiseBlocksEnabled));
        y += toggleHeight + 2;

        this.m_142416_(makeToggle(centerX - 100, y, toggleWidth, toggleHeight,
            "Turquoise Debris", WitherzillaConfig.COMMON.turquoiseDebrisEnabled));
        y += toggleHeight + 2;

        this.m_142416_(makeToggle(centerX - 100, y, toggleWidth, toggleHeight,
            "Turquoise Flash", WitherzillaConfig.COMMON.turquoiseFlashEnabled));
        y += toggleHeight + 10;

        // ── Save & Return ─────────────────────────────────────────────────────
        Component saveText = Component.m_237113_("✔ Save & Return").m_130944_(ChatFormatting.GREEN, ChatFormatting.BOLD);
        this.m_142416_(Button.m_253074_(saveText, (button) -> {
            try {
                // Text that does not parse as an int leaves the stored count unchanged, and the
                // screen still closes. An int outside the config's 0-10000 range is clamped to it.
                WitherzillaConfig.COMMON.extraDebrisClusters.set(Math.max(0, Math.min(10000, Integer.parseInt(this.debrisInput.m_94155_()))));
            } catch (NumberFormatException ignored) {}
            // If the client reference is null, the screen stays open.
            if (this.f_96541_ != null) this.f_96541_.m_91152_(parent);
        }).m_252987_(centerX - 100, y, 200, 20).m_253136_());
    }

    private Button makeToggle(int x, int y, int width, int height,
            String label, ForgeConfigSpec.BooleanValue configValue) {
        // Each click reads the current stored value rather than a captured one, flips it, stores
        // it and relabels the same button, so after a click the text matches the config value.
        return Button.m_253074_(toggleLabel(label, configValue.get()), (button) -> {
            boolean newValue = !configValue.get();
            configValue.set(newValue);
            ((Button) button).m_93666_(toggleLabel(label, newValue));
        }).m_252987_(x, y, width, height).m_253136_();
    }

    private Component toggleLabel(String label, boolean value) {
        // Produces, for example, "Pull Radius: ON" in green or "Pull Radius: OFF" in red.
        return Component.m_237113_(label + ": " + (value ? "ON" : "OFF"))
            .m_130940_(value ? ChatFormatting.GREEN : ChatFormatting.RED);
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        // Order matters: the background first, then the title at y=12 and the field's caption at
        // y=33 just above the field at 45. Next, super draws the widgets, and the warning line
        // comes last, 12 pixels above the bottom edge.
        this.m_280273_(graphics);
        graphics.m_280653_(this.f_96547_, this.f_96539_, this.f_96543_ / 2, 12, 16777215);
        graphics.m_280488_(this.f_96547_, "Extra Debris Clusters: (Default: 1350)",
            this.f_96543_ / 2 - 100, 33, 16777215);
        super.m_88315_(graphics, mouseX, mouseY, partialTick);
        String warningText = "(!) Requires re-entering the world to take effect.";
        graphics.m_280137_(this.f_96547_, warningText, this.f_96543_ / 2, this.f_96544_ - 12, 16733525);
    }
}
