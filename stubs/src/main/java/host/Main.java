// The stand-in client's start: loads the mod, lists the packs offered, opens the pause screen, presses the
// mod's button and saves the screen it shows as a PNG.
package host;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.screens.PauseScreen;
import net.minecraft.server.packs.repository.Pack;

public class Main {

    public static void main(String[] args) throws Exception {
        ModLoader.start();
        Minecraft minecraft = Minecraft.m_91087_();
        for (Pack pack : minecraft.listPacks()) System.out.println("Pack offered: " + pack.id + " \"" + pack.title + "\"");

        minecraft.m_91152_(new PauseScreen(true));
        press(minecraft, "WitherZilla Configuration");

        BufferedImage image = minecraft.renderScreen(-1, -1);
        File out = new File(args.length > 0 ? args[0] : "witherzilla-settings.png").getAbsoluteFile();
        ImageIO.write(image, "png", out);
        System.out.println("Screen shown: " + minecraft.screen.getClass().getName());
        System.out.println("Saved " + out);
        for (GuiEventListener child : minecraft.screen.children) {
            if (child instanceof EditBox box) System.out.println("  [" + box.m_6035_() + ": " + box.m_94155_() + "]");
            else if (child instanceof AbstractWidget widget) System.out.println("  [" + widget.m_6035_() + "]");
        }
    }

    /** The widget of the current screen whose label starts with the text, or null. */
    public static AbstractWidget widget(Minecraft minecraft, String label) {
        for (GuiEventListener child : minecraft.screen.children) {
            if (child instanceof AbstractWidget widget && widget.m_6035_().getString().startsWith(label)) return widget;
        }
        return null;
    }

    /** Clicks the middle of the current screen's widget whose label starts with the text. */
    public static AbstractWidget press(Minecraft minecraft, String label) {
        AbstractWidget widget = widget(minecraft, label);
        if (widget == null) throw new IllegalStateException("The screen has no widget labelled " + label);
        minecraft.click(widget.m_252754_() + widget.f_93618_ / 2.0, widget.m_252907_() + widget.f_93619_ / 2.0);
        return widget;
    }
}
