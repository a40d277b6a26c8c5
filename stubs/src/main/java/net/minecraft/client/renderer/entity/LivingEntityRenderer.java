// Stand-in for the game's living-entity renderer; keeps its model in the run-time field f_115290_.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.EntityModel;
import net.minecraft.world.entity.LivingEntity;

public class LivingEntityRenderer<T extends LivingEntity, M extends EntityModel<T>> {

    /** model */
    protected M f_115290_;

    public LivingEntityRenderer(M model) {
        this.f_115290_ = model;
    }
}
