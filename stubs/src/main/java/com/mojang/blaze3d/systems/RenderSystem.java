// Stand-in for the game's render state: keeps the depth mask and the shader colour; the other state calls drive
// nothing here.
package com.mojang.blaze3d.systems;

import java.util.function.Supplier;

import net.minecraft.client.renderer.ShaderInstance;

public class RenderSystem {

    public static boolean depthMask = true;
    public static final float[] shaderColor = {1, 1, 1, 1};

    public static void depthMask(boolean flag) {
        depthMask = flag;
    }

    public static void setShaderColor(float r, float g, float b, float a) {
        shaderColor[0] = r;
        shaderColor[1] = g;
        shaderColor[2] = b;
        shaderColor[3] = a;
    }

    public static void enableBlend() {
    }

    public static void disableBlend() {
    }

    public static void defaultBlendFunc() {
    }

    public static void enableDepthTest() {
    }

    public static void enablePolygonOffset() {
    }

    public static void disablePolygonOffset() {
    }

    public static void polygonOffset(float factor, float units) {
    }

    public static void setShader(Supplier<ShaderInstance> supplier) {
    }
}
