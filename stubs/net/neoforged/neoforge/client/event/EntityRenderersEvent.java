// Stand-in for NeoForge's EntityRenderersEvent: RegisterRenderers, posted on the mod bus, keeps each
// entity type's renderer provider, so the host can create the renderer.
package net.neoforged.neoforge.client.event;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.neoforged.bus.api.Event;

public abstract class EntityRenderersEvent extends Event {

    public static class RegisterRenderers extends EntityRenderersEvent {
        private final Map<EntityType<?>, EntityRendererProvider<?>> providers = new HashMap<>();

        public <T extends Entity> void registerEntityRenderer(EntityType<? extends T> entityType,
                                                              EntityRendererProvider<T> provider) {
            providers.put(entityType, provider);
        }

        @SuppressWarnings("unchecked")
        public <T extends Entity> EntityRenderer<T> createRenderer(EntityType<T> entityType) {
            // Not part of NeoForge's event. Here it throws NullPointerException for a type with no
            // registered provider.
            return ((EntityRendererProvider<T>) providers.get(entityType)).create(new EntityRendererProvider.Context());
        }
    }
}
