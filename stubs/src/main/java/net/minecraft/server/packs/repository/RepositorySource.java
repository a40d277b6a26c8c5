// Stand-in for the game's pack finder.
package net.minecraft.server.packs.repository;

import java.util.function.Consumer;

public interface RepositorySource {

    /** loadPacks */
    void m_7686_(Consumer<Pack> consumer);
}
