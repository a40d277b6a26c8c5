// Stand-in for the game's vertex buffer: keeps each vertex as x, y, z (transformed), r, g, b, a.
package com.mojang.blaze3d.vertex;

import java.util.ArrayList;
import java.util.List;

import org.joml.Matrix4f;
import org.joml.Vector3f;

public class BufferBuilder implements VertexConsumer {

    final List<float[]> vertices = new ArrayList<>();
    private float[] current;
    private boolean building;

    /** begin */
    public void m_166779_(VertexFormat.Mode mode, VertexFormat format) {
        // Mode and format are ignored: each vertex stores position and colour whatever the format,
        // unlike the game's builder.
        if (building) throw new IllegalStateException("Already building!");
        building = true;
        vertices.clear();
    }

    @Override
    public VertexConsumer m_252986_(Matrix4f matrix, float x, float y, float z) {
        Vector3f p = matrix.transformPosition(new Vector3f(x, y, z));
        current = new float[] {p.x, p.y, p.z, 1, 1, 1, 1};
        return this;
    }

    @Override
    public VertexConsumer m_85950_(float r, float g, float b, float a) {
        current[3] = r;
        current[4] = g;
        current[5] = b;
        current[6] = a;
        return this;
    }

    @Override
    public void m_5752_() {
        vertices.add(current);
    }

    List<float[]> end() {
        if (!building) throw new IllegalStateException("Not building!");
        building = false;
        return vertices;
    }
}
