/*
 * Holds the state of a ridden vehicle, which the HUD reads through getters. The constructor copies
 * the type's maxima into health and fuel, so a new Abrams starts at 1500 of 1500 HP and 500 of 500
 * fuel. The fields are protected and not clamped; subclasses and same-package code set them
 * directly.
 */
package renlalix.vehicle;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

// Бронетехника: состояние, которое показывает HUD
public class ArmoredVehicle extends Entity {

    protected final VehicleType vehicleType;
    protected float health;
    protected float fuel;
    protected float throttle;     // газ 0..1
    /**
     * Round counts shown on the HUD's [1] and [2] weapon lines.
     */
    protected int primaryAmmo;
    protected int secondaryAmmo;
    protected boolean engineOn;
    protected boolean hovering;
    protected float pitch;        // тангаж в градусах, + вниз
    /**
     * May be null; VehicleHudTest then expects no target text at all, even with targetLocked still
     * true.
     */
    protected Entity target;      // цель в прицеле
    protected boolean targetLocked;
    protected final WeaponState weaponState = new WeaponState();
    protected int activeWeapon;   // 0 основное орудие, иначе второе

    public ArmoredVehicle(EntityType<?> type, Level level, VehicleType vehicleType) {
        super(type, level);
        this.vehicleType = vehicleType;
        this.health = vehicleType.maxHealth;
        this.fuel = vehicleType.maxFuel;
    }

    public VehicleType getVehicleType() { return vehicleType; }

    public float getHealth() { return health; }

    public float getFuel() { return fuel; }

    public float getThrottle() { return throttle; }

    public int getPrimaryAmmo() { return primaryAmmo; }

    public int getSecondaryAmmo() { return secondaryAmmo; }

    public boolean isEngineOn() { return engineOn; }

    public boolean isHovering() { return hovering; }

    public float getPitch() { return pitch; }

    public Entity getTarget() { return target; }

    public boolean isTargetLocked() { return targetLocked; }

    public WeaponState getWeaponState() { return weaponState; }

    public int getActiveWeapon() { return activeWeapon; }
}
