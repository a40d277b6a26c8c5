// Stand-in for the game's GUI drawing: fills, text and texture blits onto a BufferedImage.
package net.minecraft.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;

import javax.imageio.ImageIO;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public class GuiGraphics {

    public final BufferedImage image;
    private final Graphics2D g;

    public GuiGraphics(BufferedImage image) {
        this.image = image;
        this.g = image.createGraphics();
        g.setComposite(AlphaComposite.SrcOver);
    }

    /** An ARGB colour tinted by the shader colour; no alpha bits at all means opaque, as in the game. */
    private static Color color(int argb) {
        // This stub turns a colour with no alpha bits opaque for fills as well as text, while the
        // game does this only in its font, so a game fill with such a colour draws nothing.
        if ((argb & 0xFC000000) == 0) argb |= 0xFF000000;
        float[] s = RenderSystem.shaderColor;
        return new Color(Math.round((argb >> 16 & 255) * s[0]), Math.round((argb >> 8 & 255) * s[1]),
                Math.round((argb & 255) * s[2]), Math.round((argb >>> 24) * s[3]));
    }

    /** fill */
    public void m_280509_(int x1, int y1, int x2, int y2, int color) {
        g.setColor(color(color));
        g.fillRect(Math.min(x1, x2), Math.min(y1, y2), Math.abs(x2 - x1), Math.abs(y2 - y1));
    }

    private int text(Font font, String text, int x, int y, int color, boolean shadow) {
        g.setFont(font.awt);
        int baseline = y + font.metrics.getAscent() - 1;
        if (shadow) {
            g.setColor(color((color & 0xFCFCFC) >> 2 | color & 0xFF000000));
            g.drawString(text, x + 1, baseline + 1);
        }
        g.setColor(color(color));
        g.drawString(text, x, baseline);
        return x + font.m_92895_(text);
    }

    /** drawString: each part of a component in its own colour where it has one. */
    public int m_280430_(Font font, Component text, int x, int y, int color) {
        int c = text.style != null ? (color & 0xFF000000) | text.style.color : color;
        x = text(font, text.text, x, y, c, true);
        for (Component part : text.siblings) x = m_280430_(font, part, x, y, color);
        return x;
    }

    /** drawString */
    public int m_280488_(Font font, String text, int x, int y, int color) {
        return text(font, text, x, y, color, true);
    }

    /** drawString */
    public int m_280056_(Font font, String text, int x, int y, int color, boolean shadow) {
        return text(font, text, x, y, color, shadow);
    }

    /** drawCenteredString */
    public void m_280653_(Font font, Component text, int x, int y, int color) {
        m_280430_(font, text, x - font.m_92852_(text) / 2, y, color);
    }

    /** drawCenteredString */
    public void m_280137_(Font font, String text, int x, int y, int color) {
        text(font, text, x - font.m_92895_(text) / 2, y, color, true);
    }

    /** blit: the region at (u, v) of a texture read from assets/namespace/path, drawn at (x, y). */
    public void m_280163_(ResourceLocation texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
        String path = "assets/" + texture.namespace + "/" + texture.path;
        try (InputStream in = GuiGraphics.class.getClassLoader().getResourceAsStream(path)) {
            // The stub reads the file from the class path on each call and throws when it is
            // absent, while the game loads textures through its resource manager and shows its
            // missing texture instead.
            if (in == null) throw new IllegalStateException("Missing texture " + texture);
            BufferedImage tex = ImageIO.read(in);
            float sx = tex.getWidth() / (float) textureWidth, sy = tex.getHeight() / (float) textureHeight;
            // The shader colour is not applied to the texture here, while the game tints blits
            // with it.
            g.drawImage(tex, x, y, x + width, y + height, (int) (u * sx), (int) (v * sy),
                    (int) ((u + width) * sx), (int) ((v + height) * sy), null);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
