/*
 * Common entry point: declares an entity-type register in the renlalix namespace with one entry,
 * the Abrams, and hands that register the mod bus on construction, after which ABRAMS.get() yields
 * the type.
 */
package renlalix.vehicle;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

// Мод renlalix: регистрация техники
@Mod(RenlalixMod.MODID)
public final class RenlalixMod {

    public static final String MODID = "renlalix";

    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES =
        DeferredRegister.create(Registries.ENTITY_TYPE, MODID);

    // Танк Abrams
    public static final DeferredHolder<EntityType<?>, EntityType<AbramsEntity>> ABRAMS =
        ENTITY_TYPES.register("abrams", () -> EntityType.Builder.of(AbramsEntity::new, MobCategory.MISC).build("abrams"));

    public RenlalixMod(IEventBus modBus) {
        // ABRAMS has no value before this call; its supplier runs here, not when the class loads.
        ENTITY_TYPES.register(modBus);
    }
}
