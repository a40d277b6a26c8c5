// Stand-in for the game client: one window, the current screen, the level and player, the overlays, the pack
// sources, and a frame that posts the render events.
package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;
import com.mojang.blaze3d.vertex.PoseStack;

import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.server.packs.repository.Pack;
import net.minecraft.server.packs.repository.RepositorySource;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.client.gui.overlay.NamedGuiOverlay;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.common.MinecraftForge;

public class Minecraft {

    private static final Minecraft INSTANCE = new Minecraft();

    public final Window window = new Window(640, 360);
    /** font */
    public final Font f_91062_ = new Font();
    /** gameRenderer */
    public final GameRenderer f_91063_ = new GameRenderer();
    /** options */
    public final Options f_91066_ = new Options();
    /** level */
    public ClientLevel f_91073_;
    /** player */
    public LocalPlayer f_91074_;
    public Screen screen;
    public float partialTick;
    public final List<NamedGuiOverlay> overlays = new ArrayList<>(List.of(VanillaGuiOverlay.HOTBAR.type()));
    public final List<RepositorySource> packSources = new ArrayList<>();

    /** getInstance */
    public static Minecraft m_91087_() {
        return INSTANCE;
    }

    /** setScreen: lays the screen out for the window, then lets the mods add to it. */
    public void m_91152_(Screen screen) {
        this.screen = screen;
        if (screen == null) return;
        screen.init(this, window.m_85445_(), window.m_85446_());
        MinecraftForge.EVENT_BUS.post(new ScreenEvent.Init.Post(screen));
    }

    /** getFrameTime */
    public float m_91296_() {
        return partialTick;
    }

    /** A left click at a point of the current screen. */
    public boolean click(double x, double y) {
        return screen != null && screen.m_6375_(x, y, 0);
    }

    /** Draws the current screen with the mouse at the given point. */
    public BufferedImage renderScreen(int mouseX, int mouseY) {
        BufferedImage image = new BufferedImage(window.m_85445_(), window.m_85446_(), BufferedImage.TYPE_INT_ARGB);
        screen.m_88315_(new GuiGraphics(image), mouseX, mouseY, partialTick);
        return image;
    }

    /** One frame: each world stage with its event, then each overlay followed by its Post event. */
    public BufferedImage renderFrame() {
        BufferedImage image = new BufferedImage(window.m_85445_(), window.m_85446_(), BufferedImage.TYPE_INT_ARGB);
        GuiGraphics graphics = new GuiGraphics(image);
        for (RenderLevelStageEvent.Stage stage : RenderLevelStageEvent.Stage.values()) {
            MinecraftForge.EVENT_BUS.post(new RenderLevelStageEvent(stage, new PoseStack(), f_91063_.m_109153_()));
        }
        for (NamedGuiOverlay overlay : overlays) {
            overlay.overlay().render(graphics, partialTick, window.m_85445_(), window.m_85446_());
            MinecraftForge.EVENT_BUS.post(new RenderGuiOverlayEvent.Post(window, graphics, overlay));
        }
        return image;
    }

    /** The packs that every kept source offers, as the game lists them. */
    public List<Pack> listPacks() {
        List<Pack> packs = new ArrayList<>();
        for (RepositorySource source : packSources) source.m_7686_(packs::add);
        return packs;
    }
}
