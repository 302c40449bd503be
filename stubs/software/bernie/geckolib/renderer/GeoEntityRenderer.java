// Stand-in for GeckoLib's GeoEntityRenderer: a frame runs the model's animations; nothing is drawn.
package software.bernie.geckolib.renderer;

import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.world.entity.Entity;
import software.bernie.geckolib.animation.AnimationState;
import software.bernie.geckolib.model.GeoModel;

/**
 * Unlike GeckoLib's renderer, this one never binds the texture, draws the model's geometry or
 * renders any layers.
 */
public class GeoEntityRenderer<T extends Entity> extends EntityRenderer<T> {
    protected final GeoModel<T> model;

    public GeoEntityRenderer(EntityRendererProvider.Context context, GeoModel<T> model) {
        this.model = model;
    }

    public GeoModel<T> getGeoModel() { return model; }

    @Override
    public void render(T entity, float partialTick) {
        model.handleAnimations(entity, entity.getId(), new AnimationState<>(partialTick));
    }
}
