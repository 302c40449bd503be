/*
 * Runs start-up as the game would. It constructs both entry points on a new mod bus, posts
 * RegisterRenderers and checks that the Abrams renderer uses AbramsModel. It then posts the GUI
 * event on NeoForge.EVENT_BUS twice: on foot it expects no draw calls, and riding it expects the
 * title line.
 */
package renlalix.vehicle;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.RenderGuiEvent;
import net.neoforged.neoforge.common.NeoForge;
import org.junit.jupiter.api.Test;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

class ModStartTest {

    @Test
    void startRegistersTheAbramsItsRendererAndTheHud() {
        IEventBus modBus = BusBuilder.builder().build();
        new RenlalixMod(modBus);
        new RenlalixClient(modBus);
        EntityRenderersEvent.RegisterRenderers renderers = modBus.post(new EntityRenderersEvent.RegisterRenderers());
        AbramsEntity tank = RenlalixMod.ABRAMS.get().create(new Level());
        assertInstanceOf(AbramsModel.class,
            ((GeoEntityRenderer<AbramsEntity>) renderers.createRenderer(RenlalixMod.ABRAMS.get())).getGeoModel());

        // Minecraft.getInstance() and NeoForge.EVENT_BUS last for the whole run, so this player
        // and the HUD listener added by RenlalixClient outlive this test.
        Minecraft.getInstance().player = new Entity(null, null);
        GuiGraphics onFoot = NeoForge.EVENT_BUS.post(new RenderGuiEvent.Post(new GuiGraphics())).getGuiGraphics();
        assertTrue(onFoot.calls.isEmpty());
        Minecraft.getInstance().player.startRiding(tank);
        GuiGraphics riding = NeoForge.EVENT_BUS.post(new RenderGuiEvent.Post(new GuiGraphics())).getGuiGraphics();
        // The title is displayName at x 15, y 144, inside the panel that VehicleHudTest places
        // from y 140.
        assertTrue(riding.calls.contains("text 15 144 FFFFFFFF §eM1A2 SEP"), riding.calls::toString);
    }
}
