// Stand-in for the game's font: a plain AWT font, measured with the metrics GuiGraphics draws with.
package net.minecraft.client.gui;

import java.awt.FontMetrics;
import java.awt.image.BufferedImage;

import net.minecraft.network.chat.Component;

public class Font {

    final java.awt.Font awt = new java.awt.Font(java.awt.Font.SANS_SERIF, java.awt.Font.PLAIN, 9);
    final FontMetrics metrics = new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB).createGraphics().getFontMetrics(awt);

    /** width */
    public int m_92895_(String text) {
        return metrics.stringWidth(text);
    }

    /** width */
    public int m_92852_(Component text) {
        return m_92895_(text.getString());
    }
}
