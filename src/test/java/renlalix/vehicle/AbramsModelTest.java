/*
 * Checks AbramsModel through a GeckoLib entity renderer. It tests that the model, texture and
 * animation files exist under /assets, and that the turret and barrel bones follow the tank's
 * angles blended by partial tick. It also tests that zone states move, turn and scale the zone
 * bones without building up over frames. JUnit makes a fresh instance per test, so each test has
 * its own model, renderer and tank.
 */
package renlalix.vehicle;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import org.junit.jupiter.api.Test;
import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

class AbramsModelTest {
    final AbramsModel model = new AbramsModel();
    final GeoEntityRenderer<AbramsEntity> renderer = new GeoEntityRenderer<>(new EntityRendererProvider.Context(), model);
    final AbramsEntity tank = new AbramsEntity(null, null);

    GeoBone bone(String name) { return model.getBone(name).orElseThrow(); }

    @Test
    void modelTextureAndAnimationShipOnTheClasspath() {
        for (ResourceLocation r : List.of(model.getModelResource(tank), model.getTextureResource(tank),
                model.getAnimationResource(tank)))
            assertNotNull(getClass().getResource("/assets/" + r.getNamespace() + "/" + r.getPath()), r.toString());
    }

    @Test
    void turretAndBarrelFollowTheEntityByPartialTick() {
        tank.prevTurretYaw = 10;
        tank.turretYaw = 20;
        tank.prevBarrelPitch = -4;
        tank.barrelPitch = 8;
        renderer.render(tank, 0.5f);
        // Yaw 10 to 20 at 0.5 blends to 15, which is expected back negated, as -15° in radians.
        assertEquals(Math.toRadians(-15), bone("cannon").getRotY(), 1e-6);
        // Pitch -4 + 0.5·(8 - (-4)) = 2, expected as -2°.
        assertEquals(Math.toRadians(-2), bone("barrel").getRotX(), 1e-6);
    }

    @Test
    void damageZonesMoveTurnAndSquashTheirBonesOncePerFrame() {
        tank.setId(137); // phase -0.13
        tank.zoneStates[DamageZone.ZoneFace.FRONT.ordinal()] = 0;
        tank.zoneStates[DamageZone.ZoneFace.SIDE_L.ordinal()] = 1;
        float wobble = -0.13f * 0.3f;
        // Two frames with the same expected values show that the bone changes are set each frame,
        // not added onto the last frame's.
        for (int frame = 0; frame < 2; frame++) {
            renderer.render(tank, 0);
            GeoBone front = bone("M1a2DF"), side = bone("B3"), rear = bone("engine");
            assertEquals(0.08f, front.getPosY(), 1e-6);
            assertEquals(0.09817477f * 2 * (1 - wobble), front.getRotZ(), 1e-6);
            assertEquals(0.93f, front.getScaleX(), 1e-6);
            assertEquals(0.88f, front.getScaleY(), 1e-6);
            // With wobble -0.039: 0.024 × 0.961 ≈ 0.02306.
            assertEquals(0.03f * 0.8f * (1 + wobble), side.getPosX(), 1e-6);
            assertEquals(0.016f, side.getPosY(), 1e-6);
            assertEquals(1f, side.getScaleX());
            // REAR stays at state 2, so its bone is expected at rest.
            assertEquals(0f, rear.getPosY());
            assertEquals(0f, rear.getRotX());
        }
    }
}
