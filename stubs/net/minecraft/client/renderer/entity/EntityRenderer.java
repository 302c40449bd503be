// Stand-in for Minecraft's EntityRenderer: draws one frame of an entity.
package net.minecraft.client.renderer.entity;

import net.minecraft.world.entity.Entity;

public abstract class EntityRenderer<T extends Entity> {
    public abstract void render(T entity, float partialTick);
}
