// Stand-in for the game's built-in vertex formats.
package com.mojang.blaze3d.vertex;

public class DefaultVertexFormat {

    /** POSITION_COLOR */
    public static final VertexFormat f_85815_ = new VertexFormat("position_color");
}
