/*
 * Shows a centered settings panel that flips boolean config values and edits one integer config
 * value, then returns to the screen it was opened from. Init sizes the panel from fixed row
 * heights and stores the layout in fields. It then adds the toggle buttons, the debris text box
 * and the Done button, and records the section headers. Render reads the same fields to draw the
 * panel, the headers and the frame behind the text box, then draws the widgets on top. Toggle
 * buttons write their config value on each press, while the debris count is only parsed and stored
 * when Done is pressed.
 */
package com.rensaren.wsmtriplebeam.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.rensaren.wsmtriplebeam.config.WitherzillaConfig;
import com.rensaren.wsmtriplebeam.gui.components.WitherzillaButton;
import com.rensaren.wsmtriplebeam.gui.theme.WitherzillaTheme;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.ForgeConfigSpec;

public class WitherzillaSettingsScreen extends Screen {

    /**
     * Screen that is restored when Done is pressed.
     */
    private final Screen parent;
    /**
     * Set in init and read by both the Done handler and render, which checks it for null before
     * drawing the frame around it.
     */
    private EditBox debrisInput;

    // Textures
    private static final ResourceLocation TEX_EXTRA_DEBRIS = new ResourceLocation("wsmtriplebeam", "textures/gui/extra_debris.png");
    private static final ResourceLocation TEX_TRIPLE_BEAM = new ResourceLocation("wsmtriplebeam", "textures/gui/triple_beam.png");
    private static final ResourceLocation TEX_PULL_RADIUS = new ResourceLocation("wsmtriplebeam", "textures/gui/pull_radius.png");
    private static final ResourceLocation TEX_TURQ_BLOCKS = new ResourceLocation("wsmtriplebeam", "textures/gui/turquoise_blocks.png");
    private static final ResourceLocation TEX_TURQ_DEBRIS = new ResourceLocation("wsmtriplebeam", "textures/gui/turquoise_debris.png");
    private static final ResourceLocation TEX_TURQ_FLASH = new ResourceLocation("wsmtriplebeam", "textures/gui/turquoise_flash.png");
    private static final ResourceLocation TEX_DANGER_ZONE = new ResourceLocation("wsmtriplebeam", "textures/gui/debug_danger_zone.png");

    /**
     * Layout values computed in init and reused by render, which relies on init having set them
     * for the current screen size.
     */
    private int panelWidth, panelHeight;
    private int panelLeft, panelTop;
    private int col1, col2;
    private int columnWidth;

    // Headers storage
    private final List<HeaderInfo> headers = new ArrayList<>();
    /**
     * Header text plus its top-left drawing position, filled in init and drawn in render.
     */
    private static class HeaderInfo {
        String text;
        int x, y;
        HeaderInfo(String text, int x, int y) { this.text=text; this.x=x; this.y=y; }
    }

    public WitherzillaSettingsScreen(Screen parent) {
        super(Component.m_237113_("WitherZilla Configuration"));
        this.parent = parent;
    }

    @Override
    protected void m_7856_() {
        // Init may run more than once on the same screen object, so the list is emptied first;
        // otherwise each run would add another copy of every header.
        this.headers.clear();
        int pad = 24;
        this.panelWidth = 400; // Keep wide
        // With pad 24 this is (400 - 72) / 2 = 164, because the left pad, the middle gap and the
        // right pad take 24 px each.
        this.columnWidth = (panelWidth - pad * 3) / 2; // Calculate column width
        int btnHeight = 20;
        int spacing = 8;

        int headerHeight = 12;
        int descHeight = 0;

        // Calculate heights
        int leftY = 0;
        // Estimated left column height, summed step by step: 20 for the header, 56 for two button
        // rows, then 8, 16, 28 and 16 for the gap and the debris row, giving 144 before the Debug
        // group.
        leftY += headerHeight + descHeight + spacing;
        leftY += (btnHeight + spacing) * 2; // Triple Beam, Pull Radius
        leftY += spacing;
        leftY += 16;
        leftY += btnHeight + spacing;
        // Debrisの描画エリア分として 16px を確保
        leftY += 16;

        // Debug Group
        leftY += headerHeight + descHeight + spacing;
        // The Debug header (20) and one row (28) bring the left total to 192.
        leftY += (btnHeight + spacing) * 1; // Danger Zone

        int rightY = 0;
        // Right column: a header of 20 plus three button rows of 28 each gives 104.
        rightY += headerHeight + descHeight + spacing;
        rightY += (btnHeight + spacing) * 3;

        int contentHeight = Math.max(leftY, rightY);
        // The taller left column (192) wins, so the panel is 48 + 16 + 24 + 192 + 16 + 20 = 316 px
        // high: padding, 40 px above the first row, the content, and 36 px for the gap and the
        // Done row.
        this.panelHeight = (pad * 2) + 16 + 24 + contentHeight + 16 + btnHeight;

        // Centers the panel. On a screen narrower than 400 px or shorter than 316 px the offset
        // goes negative and the panel runs off both edges.
        this.panelLeft = (this.f_96543_ - panelWidth) / 2;
        this.panelTop = (this.f_96544_ - panelHeight) / 2;

        this.col1 = panelLeft + pad;
        // The second column starts one column width and two pads in, at panelLeft + 212, which
        // leaves a 24 px pad on the right (212 + 164 = 376).
        this.col2 = panelLeft + pad * 2 + columnWidth;

        // The first button row sits 64 px below the panel top, and each header is drawn 16 px
        // above the row it labels.
        int startY = panelTop + pad + 16 + 24;

        // --- Column 1 ---
        int currentLeftY = startY;
        headers.add(new HeaderInfo("Gameplay", col1, currentLeftY - 16));

        // Triple Beam
        m_142416_(makeIconButton(col1, currentLeftY, columnWidth, btnHeight, "Triple Beam", WitherzillaConfig.COMMON.tripleBeamEnabled, TEX_TRIPLE_BEAM));
        currentLeftY += btnHeight + spacing;

        // Pull Radius
        m_142416_(makeIconButton(col1, currentLeftY, columnWidth, btnHeight, "Pull Radius", WitherzillaConfig.COMMON.pullRadiusEnabled, TEX_PULL_RADIUS));
        // After Pull Radius the cursor moves 36 px instead of 28, which opens the gap that render
        // draws the debris label into.
        currentLeftY += btnHeight + spacing * 2; // ボタン後にスペース

        // Debris Input Box (Height is 16)
        this.debrisInput = new EditBox(this.f_96547_, col1 + 30, currentLeftY + 2, columnWidth - 34, 16, Component.m_237113_("Debris Count"));
        // Shows the stored count as text, so Done writes the same value back if the user edits
        // nothing.
        this.debrisInput.m_94144_(String.valueOf(WitherzillaConfig.COMMON.extraDebrisClusters.get()));
        // The box's own border is turned off because render draws the frame and the focus outline
        // itself.
        this.debrisInput.m_94182_(false);
        this.debrisInput.m_94202_(WitherzillaTheme.COLOR_TEXT_PRIMARY);
        m_142416_(this.debrisInput);

        // 入力ボックス1段分 + spacing + ヘッダー分(16px) 移動
        currentLeftY += btnHeight + spacing + 16;

        // Debug Group
        headers.add(new HeaderInfo("Debug", col1, currentLeftY - 16));
        // Danger Zone
        m_142416_(makeIconButton(col1, currentLeftY, columnWidth, btnHeight, "Show Danger Zone", WitherzillaConfig.COMMON.showDangerZone, TEX_DANGER_ZONE));
        // Danger Zone occupies startY + 108 to startY + 128. The Done button is placed from the
        // panel's bottom edge, not from this cursor.
        currentLeftY += btnHeight + spacing;

        // --- Column 2 ---
        int currentRightY = startY;
        // The right column starts at the same startY, so both headers and both first rows line up.
        headers.add(new HeaderInfo("Visual Effects", col2, currentRightY - 16));

        m_142416_(makeIconButton(col2, currentRightY, columnWidth, btnHeight, "Turq. Blocks", WitherzillaConfig.COMMON.turquoiseBlocksEnabled, TEX_TURQ_BLOCKS));
        currentRightY += btnHeight + spacing;

        m_142416_(makeIconButton(col2, currentRightY, columnWidth, btnHeight, "Turq. Debris", WitherzillaConfig.COMMON.turquoiseDebrisEnabled, TEX_TURQ_DEBRIS));
        currentRightY += btnHeight + spacing;

        m_142416_(makeIconButton(col2, currentRightY, columnWidth, btnHeight, "Turq. Flash", WitherzillaConfig.COMMON.turquoiseFlashEnabled, TEX_TURQ_FLASH));
        currentRightY += btnHeight + spacing;

        // Done Button
        int saveWidth = 200;
        int saveX = (this.f_96543_ - saveWidth) / 2;
        // With a 316 px panel this is panelTop + 272, which leaves the 24 px bottom pad below the
        // 20 px button.
        int saveY = panelTop + panelHeight - btnHeight - pad;
        // Passes no icon, so the label is centered across the full width, and true to get the
        // primary color scheme.
        m_142416_(new WitherzillaButton(saveX, saveY, saveWidth, btnHeight, Component.m_237113_("Done"), btn -> {
            // Text that is not an int, including empty text or a number outside int range, throws
            // and is dropped. The stored value is then left as it was, and the screen still
            // closes. An int outside the config's 0-10000 range is clamped to it.
            try { WitherzillaConfig.COMMON.extraDebrisClusters.set(Math.max(0, Math.min(10000, Integer.parseInt(debrisInput.m_94155_())))); } catch (NumberFormatException e) {}
            // Returns to the parent screen, and is skipped when no client instance is attached.
            if (this.f_96541_ != null) this.f_96541_.m_91152_(parent);
        }, null, true));
    }

    private Button makeIconButton(int x, int y, int width, int height, String label, ForgeConfigSpec.BooleanValue value, ResourceLocation icon) {
        return new WitherzillaButton(x, y, width, height,
                toggleLabel(label, value.get()),
                btn -> {
                    // Reads the stored value at press time rather than a captured copy, so the
                    // toggle stays correct even if the value changed after the button was built.
                    boolean newValue = !value.get();
                    value.set(newValue);
                    // Relabels the button from the new value so its ON/OFF text matches what was
                    // just stored.
                    btn.m_93666_(toggleLabel(label, newValue));
                },
                icon,
                false);
    }

    /**
     * For example, builds a gray "Pull Radius: " followed by a white "ON", or a dark-gray "OFF"
     * when disabled.
     */
    private Component toggleLabel(String label, boolean enabled) {
        return Component.m_237113_(label + ": ").m_130940_(ChatFormatting.GRAY)
                .m_7220_(Component.m_237113_(enabled ? "ON" : "OFF").m_130940_(enabled ? ChatFormatting.WHITE : ChatFormatting.DARK_GRAY));
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        // Order matters: the backgrounds first, then the panel layers and the custom box frame,
        // and the widgets last through super, so nothing custom paints over the buttons or the
        // text box.
        this.m_280273_(graphics);
        // Covers the whole screen with the theme's dim color on top of the default background.
        graphics.m_280509_(0, 0, this.f_96543_, this.f_96544_, WitherzillaTheme.COLOR_BG_DIM);

        int centerX = this.f_96543_ / 2;

        // Main Panel (Crafting GUI Style)
        graphics.m_280509_(panelLeft - 2, panelTop - 2, panelLeft + panelWidth + 2, panelTop + panelHeight + 2, WitherzillaTheme.COLOR_PANEL_BORDER);
        graphics.m_280509_(panelLeft, panelTop, panelLeft + panelWidth, panelTop + panelHeight, WitherzillaTheme.COLOR_PANEL_BG);
        // Bevel: the top row and left column use the highlight color and the bottom row and right
        // column use the shadow color. Each stops 1 px short, so the two colors meet at the
        // opposite corners without overlapping.
        graphics.m_280509_(panelLeft, panelTop, panelLeft + panelWidth - 1, panelTop + 1, WitherzillaTheme.COLOR_PANEL_HIGHLIGHT);
        graphics.m_280509_(panelLeft, panelTop, panelLeft + 1, panelTop + panelHeight - 1, WitherzillaTheme.COLOR_PANEL_HIGHLIGHT);
        graphics.m_280509_(panelLeft + 1, panelTop + panelHeight - 1, panelLeft + panelWidth, panelTop + panelHeight, WitherzillaTheme.COLOR_PANEL_SHADOW);
        graphics.m_280509_(panelLeft + panelWidth - 1, panelTop + 1, panelLeft + panelWidth, panelTop + panelHeight, WitherzillaTheme.COLOR_PANEL_SHADOW);

        // Title
        graphics.m_280653_(this.f_96547_, this.f_96539_, centerX, panelTop + 16, WitherzillaTheme.COLOR_TEXT_TITLE);

        // Headers
        for (HeaderInfo h : headers) {
            graphics.m_280488_(this.f_96547_, h.text, h.x, h.y, WitherzillaTheme.COLOR_TEXT_PRIMARY);
        }

        // Debris Input Box Background & Label
        if (debrisInput != null) {
            // Box starts at col1 like the buttons
            int inputX = col1;
            // The frame top is 2 px above the edit box, so the 20 px frame covers the same rows as
            // a button (the 16 px box plus 2 px above and below).
            int inputY = debrisInput.m_252907_() - 2;
            int inputW = columnWidth;
            int inputH = 20;

            boolean isFocused = debrisInput.m_93696_();
            // Light outline while the box has focus, black otherwise.
            int borderColor = isFocused ? 0xFFE0E0E0 : 0xFF000000;
            graphics.m_280509_(inputX - 1, inputY - 1, inputX + inputW + 1, inputY + inputH + 1, borderColor);
            graphics.m_280509_(inputX, inputY, inputX + inputW, inputY + inputH, 0xFF000000);

            // Input Label (above the box)
            graphics.m_280488_(this.f_96547_, "Extra Debris (1350)", inputX, inputY - 10, WitherzillaTheme.COLOR_TEXT_SECONDARY);

            // Debris Icon (on the left, like other buttons)
            RenderSystem.enableBlend();
            // Uses the same placement a button uses for its icon: x + 2, and 2 px above a 20 px
            // row, so the 24 px icon overhangs by 2 px at the top and bottom.
            graphics.m_280163_(TEX_EXTRA_DEBRIS, inputX + 2, inputY - 2, 0.0F, 0.0F, 24, 24, 24, 24);
            RenderSystem.disableBlend();
        }

        // Draws the added widgets after the custom frame so the text box shows on top of it.
        super.m_88315_(graphics, mouseX, mouseY, partialTick);

        // Footer
        String warn = "(!) World reload required.";
        // Drawn centered on the screen, 8 px below the panel's bottom edge.
        graphics.m_280137_(this.f_96547_, warn, centerX, panelTop + panelHeight + 8, WitherzillaTheme.COLOR_WARNING);
    }
}
