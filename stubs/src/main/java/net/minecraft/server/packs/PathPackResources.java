// Stand-in for the game's folder pack: reads files under its root path.
package net.minecraft.server.packs;

import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;

public class PathPackResources implements PackResources {

    public final String name;
    public final Path root;

    /**
     * Ignores isBuiltin, which the game's folder pack keeps as its built-in flag.
     */
    public PathPackResources(String name, Path root, boolean isBuiltin) {
        this.name = name;
        this.root = root;
    }

    @Override
    public InputStream getRootResource(String name) throws IOException {
        Path file = root.resolve(name);
        return Files.isRegularFile(file) ? Files.newInputStream(file) : null;
    }
}
