// Stand-in for the game's pack contents: files at the pack's root.
package net.minecraft.server.packs;

import java.io.IOException;
import java.io.InputStream;

public interface PackResources {

    /** The file at the pack's root, or null where there is none. */
    InputStream getRootResource(String name) throws IOException;
}
