/*
 * Checks the danger-zone overlay drawn while a storm's tractor beam hits the ground. Marked cells
 * are read from the vertices the tesselator keeps in drawn, and the warning from red pixels in a
 * rendered frame. world() sets up ground at y 64, a storm head beaming straight down, the player
 * under it and the flag on; each test then moves the player, stops the beam or turns the flag off.
 */
package com.rensaren.wsmtriplebeam;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.blaze3d.vertex.Tesselator;
import com.rensaren.wsmtriplebeam.config.WitherzillaConfig;

import java.awt.image.BufferedImage;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.phys.Vec3;

import nonamecrackers2.witherstormmod.common.entity.WitherStormEntity;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class DangerZoneRendererTest {

    private Minecraft minecraft;
    private WitherStormEntity storm;
    /**
     * The tesselator instance is static and its drawn list keeps every ended batch, so world()
     * clears it and the tests clear it between frames.
     */
    private final List<float[]> drawn = Tesselator.m_85913_().drawn;

    /** Ground at y 64, a storm whose head at (0.5, 100, 0.5) beams straight down, the player under it. */
    @BeforeEach
    void world() throws Exception {
        minecraft = TestHost.start();
        minecraft.f_91073_ = new ClientLevel(64);
        minecraft.f_91074_ = new LocalPlayer();
        minecraft.f_91074_.position = new Vec3(0.5, 64, 0.5);
        // The camera sits at y 70, and vertices are expected relative to it: ground 64 minus 70,
        // lifted 0.02, gives -5.98 for every vertex.
        minecraft.f_91063_.m_109153_().position = new Vec3(0, 70, 0);
        storm = new WitherStormEntity(1);
        storm.level = minecraft.f_91073_;
        storm.heads[0].pos = new Vec3(0.5, 100, 0.5);
        storm.heads[0].xRot = storm.heads[0].xRotO = 90;
        storm.heads[0].beamActive = true;
        minecraft.f_91073_.entities.add(storm);
        WitherzillaConfig.COMMON.showDangerZone.set(true);
        drawn.clear();
    }

    @AfterEach
    void leave() {
        minecraft.f_91073_ = null;
        minecraft.f_91074_ = null;
    }

    /** Whether the frame shows pure red text pixels about the warning's row. */
    private static boolean warningShown(BufferedImage frame) {
        for (int y = 130; y < 150; y++) {
            for (int x = 0; x < frame.getWidth(); x++) {
                int argb = frame.getRGB(x, y);
                // Alpha must be non-zero and the colour exactly 0xFF0000, so blended or tinted
                // pixels don't count.
                if (argb >>> 24 != 0 && (argb & 0xFFFFFF) == 0xFF0000) return true;
            }
        }
        return false;
    }

    @Test
    void groundInsideTheBeamIsMarkedOnceAndTheWarningShows() {
        assertTrue(warningShown(minecraft.renderFrame()));
        int cells = 0;
        for (int x = -18; x <= 18; x++) {
            // Offsets with hypot(x, z) ≤ 4 give 49 cells (9 with x 0, 7 each for x ±1 and ±2, 5
            // each for ±3, 1 each for ±4), so 196 vertices at four per quad.
            for (int z = -18; z <= 18; z++) if (Math.hypot(x, z) <= 4.0) cells++;
        }
        assertEquals(cells * 4, drawn.size(), "one quad per cell inside the beam, in one stage only");
        for (float[] v : drawn) {
            assertEquals(64 - 70 + 0.02f, v[1], 1e-4f);
            assertArrayEquals(new float[] {1, 0, 0, 0.5f}, new float[] {v[3], v[4], v[5], v[6]});
        }
    }

    @Test
    void nothingIsDrawnOutsideTheBeamOrWithTheFlagOff() {
        minecraft.f_91074_.position = new Vec3(20, 64, 0);
        assertFalse(warningShown(minecraft.renderFrame()));
        // Drops the first frame's vertices so the isEmpty check below covers only the frame with
        // the beam off.
        drawn.clear();
        storm.heads[0].beamActive = false;
        minecraft.f_91074_.position = new Vec3(0.5, 64, 0.5);
        assertFalse(warningShown(minecraft.renderFrame()));
        assertTrue(drawn.isEmpty());

        storm.heads[0].beamActive = true;
        WitherzillaConfig.COMMON.showDangerZone.set(false);
        assertFalse(warningShown(minecraft.renderFrame()));
        assertTrue(drawn.isEmpty());
    }
}
