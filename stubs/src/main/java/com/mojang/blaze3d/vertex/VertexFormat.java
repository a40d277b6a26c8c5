// Stand-in for the game's vertex format and primitive modes.
package com.mojang.blaze3d.vertex;

public class VertexFormat {

    public enum Mode { QUADS }

    public final String name;

    public VertexFormat(String name) {
        this.name = name;
    }
}
