/*
 * Draws a client-side debug view of Wither Storm tractor beams, only while the showDangerZone
 * config flag is on. After translucent blocks render each frame, every active head of every
 * WitherStormBase in the client level is traced: its interpolated rotation becomes a direction, a
 * ray up to 200 blocks long finds the ground it points at, and a translucent red quad is drawn on
 * each surface column around that point that TractorBeamHelper reports as inside the beam. A
 * separate GUI pass tests the player's position with the same helper and radius, and flashes a
 * centered red warning while the player is inside any active beam.
 */
package com.rensaren.wsmtriplebeam.client.render;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.Tesselator;
import com.mojang.blaze3d.vertex.VertexFormat;
import com.rensaren.wsmtriplebeam.WSMTripleBeamMod;
import com.rensaren.wsmtriplebeam.config.WitherzillaConfig;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import nonamecrackers2.witherstormmod.api.common.entity.WitherStormBase;
import nonamecrackers2.witherstormmod.common.util.TractorBeamHelper;

import org.joml.Matrix4f;

@Mod.EventBusSubscriber(modid = WSMTripleBeamMod.MODID, bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public class DangerZoneRenderer {

    // --- Customizable Settings ---
    private static final double VISUALIZATION_RADIUS = 4.0; // Beam radius used for the danger zone checks
    /**
     * Used as a divisor on milliseconds before taking a sine, so 100 gives a full fade cycle of 2π
     * × 100 ≈ 628 ms.
     */
    private static final int WARNING_FLASH_SPEED_MS = 100; // How fast the text flashes (lower = faster)
    /**
     * If a beam's ray finds no collidable block within this many blocks, no grid is drawn for that
     * head.
     */
    private static final double MAX_RAYTRACE_DISTANCE = 200.0; // Max distance to check for ground

    // Controls how many surface-following blocks the grid covers around the impact point (18 = 37x37 grid)
    private static final int GRID_RADIUS_BLOCKS = 18;

    // 1. Draw the 3D Hitbox (Transparent Red) using Raytracing and Water-Following Grids
    @SubscribeEvent
    public static void onRenderLevelStage(RenderLevelStageEvent event) {
        // The flag is read on every frame, so toggling it takes effect at once without reloading.
        if (!WitherzillaConfig.COMMON.showDangerZone.get()) return;
        // The event fires once for each render stage, so without this filter the grid would be
        // drawn several times per frame.
        if (event.getStage() != RenderLevelStageEvent.Stage.AFTER_TRANSLUCENT_BLOCKS) return;

        Minecraft mc = Minecraft.m_91087_();
        ClientLevel level = mc.f_91073_;
        // Both are null while no world is loaded, for example on the title screen.
        if (level == null || mc.f_91074_ == null) return;

        // The grid vertices are built relative to this position, so the pose matrix receives
        // coordinates centred on the camera.
        Vec3 cameraPos = event.getCamera().m_90583_();

        for (Entity entity : level.m_104735_()) {
            if (entity instanceof WitherStormBase storm) {
                // Each storm sets up and tears down its own blend and polygon-offset state inside
                // renderDangerZones.
                renderDangerZones(event.getPoseStack(), cameraPos, storm, mc);
            }
        }
    }

    // 2. Draw the Warning Text onto the screen if the player is inside the beam
    @SubscribeEvent
    public static void onRenderGuiOverlay(RenderGuiOverlayEvent.Post event) {
        if (!WitherzillaConfig.COMMON.showDangerZone.get()) return;
        // The Post event fires once for each overlay, and keying on the hotbar draws the warning
        // only once per frame.
        if (event.getOverlay() != VanillaGuiOverlay.HOTBAR.type()) return;

        Minecraft mc = Minecraft.m_91087_();
        ClientLevel level = mc.f_91073_;
        if (level == null || mc.f_91074_ == null) return;

        boolean isInside = false;

        // Check if the player is inside ANY active beam
        for (Entity entity : level.m_104735_()) {
            if (entity instanceof WitherStormBase storm) {
                int numHeads = storm.getTotalHeads();
                for (int i = 0; i < numHeads; i++) {
                    if (storm.tractorBeamActive(i)) {
                        // The player is tested with the same radius the grid uses, so the warning
                        // matches the drawn zone. This break only leaves the head loop.
                        if (TractorBeamHelper.isInsideTractorBeam(mc.f_91074_.m_20182_(), (LivingEntity) storm, VISUALIZATION_RADIUS, i)) {
                            isInside = true;
                            break;
                        }
                    }
                }
            }
            // Stops scanning further storms once any beam contains the player.
            if (isInside) break;
        }

        if (isInside) {
            // Draw the flashing warning text
            Font font = mc.f_91062_;
            String warningText = "WARNING: TRACTOR BEAM DANGER ZONE!";
            int width = event.getWindow().m_85445_();
            int height = event.getWindow().m_85446_();

            int textWidth = font.m_92895_(warningText);
            // Centers the text; for example, a 427-wide window and 200-wide text give x = 113.
            int x = (width - textWidth) / 2;
            int y = (height / 2) - 40; // Positioned above the center crosshair

            // Flashing logic: alternates alpha between 1 (nearly invisible) and 255 (fully visible)
            long time = System.currentTimeMillis();
            // Sine of time/100 swings between -1 and 1, giving alpha from 1 to 255. At sine 0,
            // alpha is 128 and the color is 0x80FF0000.
            int alpha = (int) (Math.sin(time / (double) WARNING_FLASH_SPEED_MS) * 127 + 128);
            int color = (alpha << 24) | 0xFF0000; // Red color with calculated alpha

            // Draw with shadow enabled
            event.getGuiGraphics().m_280056_(font, warningText, x, y, color, true);
        }
    }

    private static void renderDangerZones(PoseStack poseStack, Vec3 cameraPos, WitherStormBase storm, Minecraft mc) {
        RenderSystem.enableDepthTest();
        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
        RenderSystem.setShader(GameRenderer::m_172811_);

        // Z-fighting fix
        RenderSystem.enablePolygonOffset();
        // Negative values pull the quads toward the camera in depth, so the ones lying on block
        // tops are not hidden by those faces.
        RenderSystem.polygonOffset(-1.0F, -10.0F);

        Tesselator tesselator = Tesselator.m_85913_();
        BufferBuilder buffer = tesselator.m_85915_();

        // This frame's fraction of a tick, used to blend the head's previous-tick and current
        // rotations so the traced direction moves smoothly between ticks.
        float partialTicks = mc.m_91296_();
        int numHeads = storm.getTotalHeads();

        for (int i = 0; i < numHeads; i++) {
            if (storm.tractorBeamActive(i)) {
                Vec3 headPos = storm.getHeadPos(i);

                float xRot = Mth.m_14179_(partialTicks, storm.getHeadXRotO(i), storm.getHeadXRot(i));
                float yRot = Mth.m_14179_(partialTicks, storm.getHeadYRotO(i), storm.getHeadYRot(i));

                // Converts degrees to radians. The yaw is negated to fit the sin/cos form of the
                // direction built below.
                float pitchRad = xRot * ((float)Math.PI / 180F);
                float negYawRad = -yRot * ((float)Math.PI / 180F);

                float cosNegYaw = Mth.m_14089_(negYawRad);
                float sinNegYaw = Mth.m_14031_(negYawRad);
                float cosPitch = Mth.m_14089_(pitchRad);
                float sinPitch = Mth.m_14031_(pitchRad);

                // Unit direction from pitch and yaw. For example, xRot 0 and yRot 0 give (0, 0,
                // 1), and xRot 90 gives (0, -1, 0), straight down.
                Vec3 viewVector = new Vec3(sinNegYaw * cosPitch, -sinPitch, cosNegYaw * cosPitch);
                Vec3 endPos = headPos.m_82549_(viewVector.m_82490_(MAX_RAYTRACE_DISTANCE));

                // The ray stops on collision shapes and passes through fluids, and the storm is
                // passed as the entity for the ClipContext. Over water it therefore lands on the
                // bed, and the heightmap below lifts each column back up to the surface.
                BlockHitResult hitResult = mc.f_91073_.m_45547_(new ClipContext(
                        headPos, endPos,
                        ClipContext.Block.COLLIDER,
                        ClipContext.Fluid.NONE,
                        (Entity) storm
                ));

                // If we actually hit terrain, snap the grid to that exact block coordinate
                if (hitResult.m_6662_() == HitResult.Type.BLOCK) {
                    // A miss or a ray that ends in open air leaves this head without a grid.
                    BlockPos centerPos = hitResult.m_82425_();
                    drawGridHitbox(poseStack, buffer, centerPos, cameraPos, mc, storm, i);
                }
            }
        }

        RenderSystem.disablePolygonOffset();
        RenderSystem.disableBlend();
    }

    // Draw the surface-following grid just above the ground or water surface
    private static void drawGridHitbox(PoseStack poseStack, BufferBuilder buffer, BlockPos center,
                                       Vec3 cameraPos, Minecraft mc, WitherStormBase storm, int beamIndex) {
        // The batch is begun and flushed inside this method, so each head that hits terrain is
        // drawn in its own batch.
        Matrix4f matrix4f = poseStack.m_85850_().m_252922_();
        buffer.m_166779_(VertexFormat.Mode.QUADS, DefaultVertexFormat.f_85815_);

        // Loop through the grid radius centered on the impact block
        for (int ox = -GRID_RADIUS_BLOCKS; ox <= GRID_RADIUS_BLOCKS; ox++) {
            for (int oz = -GRID_RADIUS_BLOCKS; oz <= GRID_RADIUS_BLOCKS; oz++) {

                // Offsets span -18 to 18 on each axis, which is 37 × 37 = 1369 heightmap lookups
                // and beam tests per head per frame.
                int bx = center.m_123341_() + ox;
                int bz = center.m_123343_() + oz;

                // Get the top solid block surface OR water surface height
                int by = mc.f_91073_.m_6924_(Heightmap.Types.MOTION_BLOCKING, bx, bz);

                // Check if this specific block's center is physically within the beam radius
                Vec3 testPos = new Vec3(bx + 0.5, by + 0.1, bz + 0.5);

                // Columns outside the beam are skipped, so the drawn shape is the beam's footprint
                // clipped to the square grid. The test point is the column's center, 0.1 above the
                // surface.
                if (TractorBeamHelper.isInsideTractorBeam(testPos, (LivingEntity) storm, VISUALIZATION_RADIUS, beamIndex)) {

                    // Subtracting the camera position in double before casting to float keeps
                    // precision far from the world origin.
                    float x0 = (float) (bx - cameraPos.f_82479_);
                    float y0 = (float) (by - cameraPos.f_82480_) + 0.02f; // Hovers slightly above the surface
                    float z0 = (float) (bz - cameraPos.f_82481_);

                    float x1 = x0 + 1.0f;
                    float z1 = z0 + 1.0f;

                    // Red, 50% transparent
                    buffer.m_252986_(matrix4f, x0, y0, z0).m_85950_(1.0f, 0.0f, 0.0f, 0.5f).m_5752_();
                    // The four corners cover the column's one-block square at a single height, so
                    // every quad lies flat.
                    buffer.m_252986_(matrix4f, x0, y0, z1).m_85950_(1.0f, 0.0f, 0.0f, 0.5f).m_5752_();
                    buffer.m_252986_(matrix4f, x1, y0, z1).m_85950_(1.0f, 0.0f, 0.0f, 0.5f).m_5752_();
                    buffer.m_252986_(matrix4f, x1, y0, z0).m_85950_(1.0f, 0.0f, 0.0f, 0.5f).m_5752_();
                }
            }
        }
        // Flushes the quads added since the batch was begun at the top of this method.
        Tesselator.m_85913_().m_85914_();
    }
}
