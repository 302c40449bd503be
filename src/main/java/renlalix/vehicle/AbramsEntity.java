package renlalix.vehicle;

import java.util.List;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

// Танк Abrams
public class AbramsEntity extends ArmoredVehicle {

    public float turretYaw, prevTurretYaw;       // поворот башни, градусы
    public float barrelPitch, prevBarrelPitch;   // наклон орудия, градусы
    // Состояние зон по ZoneFace: 0 сломана, 1 повреждена, 2 цела
    protected final int[] zoneStates = {2, 2, 2, 2, 2};

    public AbramsEntity(EntityType<? extends AbramsEntity> type, Level level) {
        super(type, level, VehicleType.ABRAMS);
        weaponState.primaryAmmoTypes.addAll(List.of(Ammunition.AmmoType.values()));
    }

    public int getZoneState(DamageZone.ZoneFace zone) { return zoneStates[zone.ordinal()]; }
}
