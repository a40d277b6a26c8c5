/*
 * Checks that the mod registers its built-in pack for client resources only. After the host
 * starts, the client pack list must hold exactly one pack with the expected id, title, top
 * position and source, whose resources open to a root pack.mcmeta. Posting an AddPackFindersEvent
 * for server data on the mod bus must leave that event with no sources.
 */
package com.rensaren.wsmtriplebeam;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import host.ModLoader;

import java.io.InputStream;
import java.util.List;

import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.repository.Pack;
import net.minecraft.server.packs.repository.PackSource;
import net.minecraftforge.event.AddPackFindersEvent;

import org.junit.jupiter.api.Test;

class BuiltinResourcePackTest {

    @Test
    void clientResourcesOfferTheWitherzillaPack() throws Exception {
        List<Pack> packs = TestHost.start().listPacks();
        assertEquals(1, packs.size());
        Pack pack = packs.get(0);
        assertEquals("witherzilla", pack.id);
        assertEquals("CWSMBP • Witherzilla Storm Java", pack.title.getString());
        assertEquals(Pack.Position.TOP, pack.position);
        assertSame(PackSource.f_10528_, pack.source);
        // Try-with-resources closes the stream; a null stream here would mean the pack has no root
        // pack.mcmeta.
        try (InputStream meta = pack.resources.open(pack.id).getRootResource("pack.mcmeta")) {
            assertNotNull(meta);
        }
    }

    @Test
    void serverDataGetsNoPack() throws Exception {
        TestHost.start();
        assertTrue(ModLoader.MOD_BUS.post(new AddPackFindersEvent(PackType.SERVER_DATA)).sources.isEmpty());
    }
}
