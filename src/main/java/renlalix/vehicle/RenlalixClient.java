/*
 * Client-side entry point that adds two listeners. The one on the mod bus supplies a GeckoLib
 * renderer built on AbramsModel for the ABRAMS type; the one on NeoForge.EVENT_BUS draws
 * VehicleHud after the game's GUI.
 */
package renlalix.vehicle;

import net.minecraft.client.Minecraft;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.RenderGuiEvent;
import net.neoforged.neoforge.common.NeoForge;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

// Клиент: рендер Abrams и HUD техники
@Mod(value = RenlalixMod.MODID, dist = Dist.CLIENT)
public final class RenlalixClient {

    public RenlalixClient(IEventBus modBus) {
        // ABRAMS.get() runs only when RegisterRenderers is posted, by which time RenlalixMod must
        // have bound the entry.
        modBus.addListener(EntityRenderersEvent.RegisterRenderers.class, event -> event.registerEntityRenderer(
            RenlalixMod.ABRAMS.get(), context -> new GeoEntityRenderer<>(context, new AbramsModel())));
        // HUD поверх игры каждый кадр
        NeoForge.EVENT_BUS.addListener(RenderGuiEvent.Post.class,
            event -> VehicleHud.renderHud(event.getGuiGraphics(), Minecraft.getInstance()));
    }
}
