// Stand-in for the loader's mod-file description.
package net.minecraftforge.forgespi.language;

import net.minecraftforge.forgespi.locating.IModFile;

public interface IModFileInfo {

    IModFile getFile();
}
