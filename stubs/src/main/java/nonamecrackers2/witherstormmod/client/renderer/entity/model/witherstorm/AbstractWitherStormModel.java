// Stand-in for the hooked mod's storm model: a head model per head index, and the head scale.
package nonamecrackers2.witherstormmod.client.renderer.entity.model.witherstorm;

import it.unimi.dsi.fastutil.ints.Int2ObjectMap;
import it.unimi.dsi.fastutil.ints.Int2ObjectOpenHashMap;

import net.minecraft.client.model.EntityModel;

import nonamecrackers2.witherstormmod.common.entity.WitherStormEntity;

public class AbstractWitherStormModel<T extends WitherStormEntity> extends EntityModel<T> {

    public final Int2ObjectMap<HeadModel<T>> heads = new Int2ObjectOpenHashMap<>();
    public float headScale;

    public AbstractWitherStormModel(int heads, float headScale) {
        for (int i = 0; i < heads; i++) this.heads.put(i, new HeadModel<>());
        this.headScale = headScale;
    }
}
