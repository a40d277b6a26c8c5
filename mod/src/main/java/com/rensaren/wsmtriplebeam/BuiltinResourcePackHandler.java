/*
 * Offers a client resource pack stored inside the mod's own file, listed under the id witherzilla
 * and placed at the top of the pack order. The handler runs on the mod event bus and only
 * registers a repository source. That source's lambda finds the folder and creates the pack when
 * the game asks for available packs.
 */
package com.rensaren.wsmtriplebeam;

import java.nio.file.Path;

import net.minecraft.network.chat.Component;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.PathPackResources;
import net.minecraft.server.packs.repository.Pack;
import net.minecraft.server.packs.repository.PackSource;
import net.minecraftforge.event.AddPackFindersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = WSMTripleBeamMod.MODID, bus = Mod.EventBusSubscriber.Bus.MOD)
public class BuiltinResourcePackHandler {

    private static final String PACK_ID = "witherzilla";
    private static final String PACK_FOLDER = "resourcepacks/witherzilla";

    @SubscribeEvent
    public static void addPackFinders(AddPackFindersEvent event) {
        // Data pack discovery is left alone; only client resource pack discovery gets this source.
        if (event.getPackType() != PackType.CLIENT_RESOURCES) return;

        event.addRepositorySource(consumer -> {
            Path modFilePath = ModList.get()
                .getModFileById(WSMTripleBeamMod.MODID)
                .getFile()
                .findResource(PACK_FOLDER);

            Pack pack = Pack.m_245429_(
                PACK_ID,
                Component.m_237113_("CWSMBP • Witherzilla Storm Java"),
                false,
                id -> new PathPackResources(id, modFilePath, false),
                PackType.CLIENT_RESOURCES,
                Pack.Position.TOP,
                PackSource.f_10528_
            );

            // A null pack is skipped, so the consumer never receives null.
            if (pack != null) consumer.accept(pack);
        });
    }
}
