// Stand-in for a game shader: only its name.
package net.minecraft.client.renderer;

public class ShaderInstance {

    public final String name;

    public ShaderInstance(String name) {
        this.name = name;
    }
}
