// Stand-in for the loader's list of loaded mods: each mod id with the root of its jar or folder.
package net.minecraftforge.fml;

import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

import net.minecraftforge.forgespi.language.IModFileInfo;

public class ModList {

    private static final ModList INSTANCE = new ModList();

    public final Map<String, Path> roots = new HashMap<>();

    public static ModList get() {
        return INSTANCE;
    }

    public IModFileInfo getModFileById(String modId) {
        Path root = roots.get(modId);
        return root == null ? null : () -> names -> root.resolve(String.join("/", names));
    }
}
