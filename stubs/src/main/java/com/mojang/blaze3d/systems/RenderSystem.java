// Stand-in for the game's render state: keeps the state calls instead of driving OpenGL.
package com.mojang.blaze3d.systems;

import java.util.function.Supplier;

import net.minecraft.client.renderer.ShaderInstance;

public class RenderSystem {

    public static boolean depthMask = true, blend, depthTest, polygonOffset;
    public static float polygonOffsetFactor, polygonOffsetUnits;
    public static final float[] shaderColor = {1, 1, 1, 1};
    public static Supplier<ShaderInstance> shader;

    public static void depthMask(boolean flag) {
        depthMask = flag;
    }

    public static void enableBlend() {
        blend = true;
    }

    public static void disableBlend() {
        blend = false;
    }

    public static void defaultBlendFunc() {
    }

    public static void enableDepthTest() {
        depthTest = true;
    }

    public static void enablePolygonOffset() {
        polygonOffset = true;
    }

    public static void disablePolygonOffset() {
        polygonOffset = false;
    }

    public static void polygonOffset(float factor, float units) {
        polygonOffsetFactor = factor;
        polygonOffsetUnits = units;
    }

    public static void setShader(Supplier<ShaderInstance> supplier) {
        shader = supplier;
    }

    public static void setShaderColor(float r, float g, float b, float a) {
        shaderColor[0] = r;
        shaderColor[1] = g;
        shaderColor[2] = b;
        shaderColor[3] = a;
    }
}
