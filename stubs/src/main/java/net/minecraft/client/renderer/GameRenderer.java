// Stand-in for the game renderer: its main camera and the shader the mod asks for.
package net.minecraft.client.renderer;

import net.minecraft.client.Camera;

public class GameRenderer {

    private static final ShaderInstance POSITION_COLOR = new ShaderInstance("position_color");

    private final Camera camera = new Camera();

    /** getMainCamera */
    public Camera m_109153_() {
        return camera;
    }

    /** getPositionColorShader */
    public static ShaderInstance m_172811_() {
        return POSITION_COLOR;
    }
}
