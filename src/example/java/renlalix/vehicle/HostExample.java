/*
 * Runs the mod's start-up by hand and draws one frame. A fresh mod bus goes to RenlalixMod, which
 * binds the ABRAMS entry, and to RenlalixClient, whose listeners supply the tank renderer and the
 * HUD. Posting RegisterRenderers must come after RenlalixMod's constructor, because the renderer
 * listener reads ABRAMS.get(). The posed, ridden tank is rendered at partial tick 0.5 and two bone
 * rotations are printed. Posting the GUI event then makes the HUD listener draw into a
 * GuiGraphics, whose recorded calls are printed.
 */
package renlalix.vehicle;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.RenderGuiEvent;
import net.neoforged.neoforge.common.NeoForge;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

// The host's part, as NeoForge and Minecraft play it: load the mod, then draw one frame of an Abrams
// and of the HUD of the player riding it.
public final class HostExample {

    public static void main(String[] args) {
        IEventBus modBus = BusBuilder.builder().build();
        new RenlalixMod(modBus);
        new RenlalixClient(modBus);
        EntityRenderersEvent.RegisterRenderers renderers = modBus.post(new EntityRenderersEvent.RegisterRenderers());

        Level level = new Level();
        EntityType<AbramsEntity> type = RenlalixMod.ABRAMS.get();
        AbramsEntity tank = type.create(level);
        tank.prevTurretYaw = 30;
        tank.turretYaw = 40;
        tank.barrelPitch = 6;
        tank.zoneStates[DamageZone.ZoneFace.FRONT.ordinal()] = 1;
        // 50 of the Abrams' 500 fuel is 10%, under the 15% at which VehicleHudTest expects the
        // blinking fuel warning, so whether it prints depends on the current half second.
        tank.fuel = 50;
        Minecraft mc = Minecraft.getInstance();
        mc.player = new Entity(null, level);
        // The HUD draws nothing for a player on foot, so riding is what makes it appear.
        mc.player.startRiding(tank);

        GeoEntityRenderer<AbramsEntity> renderer = (GeoEntityRenderer<AbramsEntity>) renderers.createRenderer(type);
        renderer.render(tank, 0.5f);
        renderer.getGeoModel().getBone("cannon").ifPresent(b -> System.out.println("cannon rotY " + b.getRotY()));
        renderer.getGeoModel().getBone("barrel").ifPresent(b -> System.out.println("barrel rotX " + b.getRotX()));

        GuiGraphics graphics = new GuiGraphics();
        NeoForge.EVENT_BUS.post(new RenderGuiEvent.Post(graphics));
        graphics.calls.forEach(System.out::println);
    }
}
