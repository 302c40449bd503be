// Stand-in for GeckoLib's GeoModel: the model's resources, and its bones read from the geo file on the classpath.
package software.bernie.geckolib.model;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;

import net.minecraft.resources.ResourceLocation;
import software.bernie.geckolib.animation.AnimationState;
import software.bernie.geckolib.cache.object.GeoBone;

/**
 * Bones are read once, on the first frame, from the file's first geometry. Each frame then swaps
 * in new GeoBone objects, so a bone kept from an earlier getBone call goes stale. Unlike GeckoLib,
 * no animation controllers run before setCustomAnimations.
 */
public abstract class GeoModel<T> {
    private final Map<String, GeoBone> bones = new HashMap<>();

    public abstract ResourceLocation getModelResource(T animatable);

    public abstract ResourceLocation getTextureResource(T animatable);

    public abstract ResourceLocation getAnimationResource(T animatable);

    public void setCustomAnimations(T animatable, long instanceId, AnimationState<T> animationState) {
    }

    public Optional<GeoBone> getBone(String name) { return Optional.ofNullable(bones.get(name)); }

    // One frame: every bone of the model file back at rest, then the model's own animations.
    public void handleAnimations(T animatable, long instanceId, AnimationState<T> animationState) {
        if (bones.isEmpty()) loadBones(getModelResource(animatable));
        bones.replaceAll((name, bone) -> new GeoBone());
        setCustomAnimations(animatable, instanceId, animationState);
    }

    private void loadBones(ResourceLocation location) {
        String path = "assets/" + location.getNamespace() + "/" + location.getPath();
        try (Reader reader = new InputStreamReader(Objects.requireNonNull(
                GeoModel.class.getClassLoader().getResourceAsStream(path), path), StandardCharsets.UTF_8)) {
            JsonElement geometry = JsonParser.parseReader(reader).getAsJsonObject()
                .getAsJsonArray("minecraft:geometry").get(0);
            for (JsonElement bone : geometry.getAsJsonObject().getAsJsonArray("bones"))
                bones.put(bone.getAsJsonObject().get("name").getAsString(), new GeoBone());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
