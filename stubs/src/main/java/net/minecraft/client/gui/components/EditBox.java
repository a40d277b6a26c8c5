// Stand-in for the game's text field: keeps its text and draws it.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public class EditBox extends AbstractWidget {

    private final Font font;
    private String value = "";
    private boolean bordered = true;
    private int textColor = 0xFFE0E0E0;

    public EditBox(Font font, int x, int y, int width, int height, Component message) {
        super(x, y, width, height, message);
        this.font = font;
    }

    /** setValue */
    public void m_94144_(String value) {
        // The game cuts the value to its maximum length (32 by default) and tells its responder;
        // this stub stores it whole.
        this.value = value;
    }

    /** getValue */
    public String m_94155_() {
        return value;
    }

    /** setBordered */
    public void m_94182_(boolean bordered) {
        this.bordered = bordered;
    }

    /** setTextColor */
    public void m_94202_(int color) {
        this.textColor = color;
    }

    @Override
    public void m_87963_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        int x = m_252754_(), y = m_252907_();
        if (bordered) {
            graphics.m_280509_(x - 1, y - 1, x + f_93618_ + 1, y + f_93619_ + 1, m_93696_() ? 0xFFFFFFFF : 0xFFA0A0A0);
            graphics.m_280509_(x, y, x + f_93618_, y + f_93619_, 0xFF000000);
        }
        graphics.m_280488_(font, value, bordered ? x + 4 : x, y + (f_93619_ - 8) / 2, textColor);
    }
}
