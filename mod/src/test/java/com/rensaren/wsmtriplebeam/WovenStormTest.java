/*
 * Checks the mod's changes to the storm mod's beams, pull radius, debris and flash by driving
 * those classes directly. storm() builds a one-headed storm with its head at height 100 and its
 * beam on. renderStorm and renderHead run the storm and head renderers and return the beams their
 * model recorded, and inside() asks the tractor-beam helper whether a point is caught. Each test
 * flips config flags and start() puts them back.
 */
package com.rensaren.wsmtriplebeam;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;
import com.rensaren.wsmtriplebeam.config.WitherzillaConfig;
import com.rensaren.wsmtriplebeam.mixin.LivingEntityRendererAccessor;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;

import nonamecrackers2.witherstormmod.api.common.entity.WitherStormBase;
import nonamecrackers2.witherstormmod.client.gui.overlay.OverlayRenderers;
import nonamecrackers2.witherstormmod.client.renderer.entity.AbstractWitherStormRenderer;
import nonamecrackers2.witherstormmod.client.renderer.entity.WitherStormHeadRenderer;
import nonamecrackers2.witherstormmod.client.renderer.entity.model.witherstorm.AbstractWitherStormModel;
import nonamecrackers2.witherstormmod.client.renderer.entity.model.witherstorm.HeadModel;
import nonamecrackers2.witherstormmod.common.config.WitherStormModConfig;
import nonamecrackers2.witherstormmod.common.entity.WitherStormEntity;
import nonamecrackers2.witherstormmod.common.entity.WitherStormHeadEntity;
import nonamecrackers2.witherstormmod.common.util.TractorBeamHelper;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class WovenStormTest {

    private Minecraft minecraft;

    @BeforeEach
    void start() throws Exception {
        minecraft = TestHost.start();
        // TestHost.start resets only the mod's own config, so the storm mod's flag, turned off in
        // one test, is set back here.
        WitherStormModConfig.CLIENT.renderTractorBeams.set(true);
    }

    /** A one-headed storm at the origin whose head at (0, 100, 0) looks along yaw, pitch. */
    private static WitherStormEntity storm(int phase, float yaw, float pitch) {
        WitherStormEntity storm = new WitherStormEntity(1);
        storm.level = new ClientLevel(64);
        storm.phase = phase;
        WitherStormEntity.Head head = storm.heads[0];
        head.pos = new Vec3(0, 100, 0);
        // Setting both the value and its previous-tick copy keeps the angle the same at any
        // partial tick.
        head.yRot = head.yRotO = yaw;
        head.xRot = head.xRotO = pitch;
        head.beamActive = true;
        return storm;
    }

    private static List<HeadModel.Beam> renderStorm(WitherStormEntity storm) {
        AbstractWitherStormModel<WitherStormEntity> model = new AbstractWitherStormModel<>(1, 50);
        new AbstractWitherStormRenderer<>(model).render(storm, 0, new PoseStack(), new MultiBufferSource.BufferSource(), 15);
        return model.heads.get(0).beams;
    }

    private static void assertBeam(HeadModel.Beam beam, float x, float y, float z, double cutoff) {
        assertArrayEquals(new float[] {x, y, z}, new float[] {beam.translation().x, beam.translation().y, beam.translation().z}, 1e-5f);
        assertEquals(0.5f, beam.alpha());
        assertEquals(cutoff, beam.cutoff(), 1e-6);
    }

    @Test
    void stormRendererDrawsThreeBeamsPerHead() {
        List<HeadModel.Beam> beams = renderStorm(storm(4, 0, 90));
        assertEquals(3, beams.size());
        // 305 = 50 / 10.0 + 300, where 50 is the value given to the model in renderStorm; the side
        // beams expect the same cutoff.
        assertBeam(beams.get(0), 0, 0, 0, 50 / 10.0 + 300);
        // At yaw 0 and pitch 90 the side beams sit 1.1 to either side along x with small opposite
        // y and z nudges, mirror images of each other.
        assertBeam(beams.get(1), 1.1f, 0.01f, -0.03f, 305);
        assertBeam(beams.get(2), -1.1f, -0.01f, 0.03f, 305);
        // 0.5 * 0.65 = 0.325, half the 0.65 the head renderer's beams get.
        assertEquals(0.5f * 0.65f, beams.get(0).thickness(), 1e-6);
        // The depth mask must be back on once rendering ends.
        assertTrue(RenderSystem.depthMask);
    }

    @Test
    void stormBeamsBelowPhaseFourSitCloserAndReachFurther() {
        WitherStormEntity storm = storm(3, 90, 90);
        // With the head's cutoff at 100, a phase 3 storm's side beams expect 250 instead of 305.
        storm.heads[0].cutoff = 100;
        List<HeadModel.Beam> beams = renderStorm(storm);
        // At yaw 90 the side offset turns from x into z, and below phase 4 it is 0.25 instead of
        // 1.1: z = 0.25 - 0.03 = 0.22 and -0.22.
        assertBeam(beams.get(1), 0, 0.01f, 0.25f - 0.03f, 250);
        assertBeam(beams.get(2), 0, -0.01f, -0.25f + 0.03f, 250);
    }

    @Test
    void stormRendererDrawsItsOwnBeamWithTripleBeamsOffOrNoBeamForAnIdleHead() {
        WitherzillaConfig.COMMON.tripleBeamEnabled.set(false);
        List<HeadModel.Beam> beams = renderStorm(storm(4, 0, 90));
        assertEquals(1, beams.size());
        // With triple beams off only the storm mod's own beam is drawn, at alpha 0.8 rather than
        // the 0.5 of each triple beam.
        assertEquals(0.8f, beams.get(0).alpha());

        WitherzillaConfig.COMMON.tripleBeamEnabled.set(true);
        WitherStormEntity idle = storm(4, 0, 90);
        idle.heads[0].beamActive = false;
        assertTrue(renderStorm(idle).isEmpty());
    }

    private static List<HeadModel.Beam> renderHead() {
        WitherStormHeadEntity head = new WitherStormHeadEntity();
        head.beamActive = true;
        WitherStormHeadRenderer renderer = new WitherStormHeadRenderer(new HeadModel<>());
        MultiBufferSource.BufferSource buffer = new MultiBufferSource.BufferSource();
        renderer.render(head, 0, 0, new PoseStack(), buffer, 15);
        assertTrue(RenderSystem.depthMask);
        return renderer.model.beams;
    }

    @Test
    void headRendererDrawsThreeThinnerBeams() {
        List<HeadModel.Beam> beams = renderHead();
        assertEquals(3, beams.size());
        // Head beams expect a flat cutoff of 300, without the 50 / 10.0 added for the storm.
        assertBeam(beams.get(0), 0, 0, 0, 300);
        assertBeam(beams.get(1), 1.1f, 0.01f, -0.03f, 300);
        assertBeam(beams.get(2), -1.1f, -0.01f, 0.03f, 300);
        for (HeadModel.Beam beam : beams) assertEquals(0.65f, beam.thickness());
    }

    @Test
    void headRendererPassesTheBeamThroughWithEitherFlagOff() {
        WitherzillaConfig.COMMON.tripleBeamEnabled.set(false);
        // Each beam becomes its alpha then its thickness, so [0.8, 1.0] means exactly one beam
        // with alpha 0.8 and thickness 1.0.
        assertEquals(List.of(0.8f, 1.0f), renderHead().stream().flatMap(b -> List.of(b.alpha(), b.thickness()).stream()).toList());
        WitherzillaConfig.COMMON.tripleBeamEnabled.set(true);
        WitherStormModConfig.CLIENT.renderTractorBeams.set(false);
        // With the storm mod's beam rendering off, one beam still comes back, not three.
        assertEquals(1, renderHead().size());
    }

    /** Whether a point at this distance from a straight-down beam counts as inside, through all four overloads. */
    private static boolean inside(LivingEntity owner, double distance) {
        // The head is at (0, 100, 0) looking straight down, so this point lies 50 below it and
        // distance is its horizontal offset along x.
        Vec3 point = new Vec3(distance, 50, 0);
        LivingEntity entity = new LivingEntity();
        entity.position = point;
        // Two overloads return a pair whose first element is the answer; the other two take an
        // extra 0 and return the boolean itself.
        boolean[] answers = {
                TractorBeamHelper.isInsideTractorBeam(point, owner, 10).getFirst(),
                TractorBeamHelper.isInsideTractorBeam(entity, owner, 10).getFirst(),
                TractorBeamHelper.isInsideTractorBeam(point, owner, 10, 0),
                TractorBeamHelper.isInsideTractorBeam(entity, owner, 10, 0)};
        for (boolean answer : answers) assertEquals(answers[0], answer, "the overloads disagree");
        return answers[0];
    }

    @Test
    void pullRadiusWidensForAStormByPhase() {
        // The base radius is 10; a phase 4 storm's widened radius must lie between 10.55 and
        // 10.65, a phase 3 storm's between 10.09 and 10.15.
        assertTrue(inside(storm(4, 0, 90), 10.55));
        assertFalse(inside(storm(4, 0, 90), 10.65));
        assertTrue(inside(storm(3, 0, 90), 10.09));
        assertFalse(inside(storm(3, 0, 90), 10.15));
    }

    /** A storm that is not the storm entity. */
    private static class OtherStorm extends LivingEntity implements WitherStormBase {
        public int getTotalHeads() { return 1; }
        public boolean tractorBeamActive(int head) { return true; }
        public Vec3 getHeadPos(int head) { return new Vec3(0, 100, 0); }
        public float getHeadXRot(int head) { return 90; }
        public float getHeadXRotO(int head) { return 90; }
        public float getHeadYRot(int head) { return 0; }
        public float getHeadYRotO(int head) { return 0; }
    }

    @Test
    void pullRadiusStaysWhenOffOrForAnotherOwner() {
        assertTrue(inside(new OtherStorm(), 9.99));
        assertFalse(inside(new OtherStorm(), 10.05));
        WitherzillaConfig.COMMON.pullRadiusEnabled.set(false);
        // With the flag off even the storm entity keeps the base radius, so 10.05 is outside.
        assertFalse(inside(storm(4, 0, 90), 10.05));
    }

    @Test
    void debrisClustersGainTheExtraCount() {
        WitherStormEntity storm = storm(4, 0, 90);
        storm.createDebrisClusters(true);
        // 1450 = 100 + 1350, the default extra count; at 0 extra only 100 remain, so the second
        // call is expected to replace the clusters rather than add to them.
        assertEquals(1450, storm.debrisClusters.size());
        WitherzillaConfig.COMMON.extraDebrisClusters.set(0);
        storm.createDebrisClusters(true);
        assertEquals(100, storm.debrisClusters.size());
    }

    private static float[] firstPiece() {
        WitherStormEntity storm = storm(4, 0, 90);
        storm.createDebrisClusters(true);
        AbstractWitherStormRenderer<WitherStormEntity, ?> renderer = new AbstractWitherStormRenderer<>(new AbstractWitherStormModel<>(1, 50));
        renderer.render(storm, 0, new PoseStack(), new MultiBufferSource.BufferSource(), 42);
        return renderer.pieces.get(0);
    }

    @Test
    void debrisTurnsTurquoiseAndFullBright() {
        // Each piece is r, g, b and light: turquoise (0.35, 1, 1) at 15728880, which is 0xF000F0,
        // the game's full-bright value, while the untinted piece keeps the 42 passed in.
        assertArrayEquals(new float[] {0.35f, 1, 1, 15728880}, firstPiece());
        WitherzillaConfig.COMMON.turquoiseDebrisEnabled.set(false);
        assertArrayEquals(new float[] {1, 1, 1, 42}, firstPiece());
    }

    @Test
    void formidibombFlashTurnsTurquoise() {
        // The flash level is static, so finally sets it back to 0 even when an assertion fails.
        OverlayRenderers.formidibombFlash = 1;
        try {
            // Pixel (5, 5) is expected turquoise 0xFF40FFFF with the flag on and plain white with
            // it off.
            assertEquals(0xFF40FFFF, minecraft.renderFrame().getRGB(5, 5));
            WitherzillaConfig.COMMON.turquoiseFlashEnabled.set(false);
            assertEquals(0xFFFFFFFF, minecraft.renderFrame().getRGB(5, 5));
        } finally {
            OverlayRenderers.formidibombFlash = 0;
        }
    }

    @Test
    void accessorReadsTheRenderersModel() {
        EntityModel<LivingEntity> model = new EntityModel<>() { };
        LivingEntityRenderer<LivingEntity, EntityModel<LivingEntity>> renderer = new LivingEntityRenderer<>(model);
        // The cast works only if the accessor mixin was applied to LivingEntityRenderer, and the
        // getter must hand back the same model given to the constructor.
        assertSame(model, ((LivingEntityRendererAccessor) renderer).wsmTriple$getModel());
    }
}
