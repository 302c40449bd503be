/*
 * Fixed description of a kind of vehicle. ArmoredVehicle takes its starting health and fuel from
 * maxHealth and maxFuel, and VehicleHudTest shows unmanned, mouseSteering and category changing
 * the hints, panels and crosshair.
 */
package renlalix.vehicle;

// Тип техники: название, прочность, топливо, управление и категория
public final class VehicleType {

    public enum VehicleCategory { TANK, HELICOPTER, AIRPLANE, DRONE }

    // Танк Abrams
    public static final VehicleType ABRAMS =
        new VehicleType("M1A2 SEP", 1500, 500, false, false, VehicleCategory.TANK);

    /**
     * ABRAMS passes "M1A2 SEP" here, which VehicleHudTest expects as the status panel's title.
     */
    public final String displayName;
    public final int maxHealth;
    public final int maxFuel;
    public final boolean unmanned;      // без экипажа
    public final boolean mouseSteering; // курс задаётся мышью
    public final VehicleCategory category;

    public VehicleType(String displayName, int maxHealth, int maxFuel,
                       boolean unmanned, boolean mouseSteering, VehicleCategory category) {
        this.displayName = displayName;
        this.maxHealth = maxHealth;
        this.maxFuel = maxFuel;
        this.unmanned = unmanned;
        this.mouseSteering = mouseSteering;
        this.category = category;
    }
}
