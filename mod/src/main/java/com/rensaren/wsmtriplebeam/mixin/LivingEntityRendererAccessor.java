/*
 * Has Mixin generate a getter for LivingEntityRenderer's model field, which code can call by
 * casting a renderer to this interface.
 */
package com.rensaren.wsmtriplebeam.mixin;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(LivingEntityRenderer.class)
public interface LivingEntityRendererAccessor {

    @Accessor("model")
    EntityModel<?> wsmTriple$getModel();
}
