// Stand-in for GeckoLib's AnimationState: what one frame of animation is drawn with.
package software.bernie.geckolib.animation;

public class AnimationState<T> {
    private final float partialTick;

    public AnimationState(float partialTick) { this.partialTick = partialTick; }

    public float getPartialTick() { return partialTick; }
}
