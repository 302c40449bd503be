/*
 * Calls VehicleHud.renderHud directly on a 480x270 GUI and compares the recorded calls, "fill x0
 * y0 x1 y1 ARGB" and "text x y ARGB string", with exact expected strings. hud() installs a fresh
 * player each time, riding the given vehicle or on foot, so nothing carries over through the
 * shared Minecraft instance. has() matches a substring where coordinates don't matter. of() makes
 * a plain ArmoredVehicle with any flags and category.
 */
package renlalix.vehicle;

import static org.junit.jupiter.api.Assertions.*;

import com.renlalix.client.VehicleInputHandler;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;
import renlalix.vehicle.VehicleType.VehicleCategory;

// Screen 480x270: the status panel starts at y 140, the centre is 240,135.
class VehicleHudTest {

    static List<String> hud(Entity vehicle) {
        Minecraft mc = Minecraft.getInstance();
        mc.player = new Entity(null, null);
        if (vehicle != null) mc.player.startRiding(vehicle);
        GuiGraphics g = new GuiGraphics();
        VehicleHud.renderHud(g, mc);
        return g.calls;
    }

    static boolean has(List<String> calls, String part) {
        return calls.stream().anyMatch(c -> c.contains(part));
    }

    static ArmoredVehicle of(boolean unmanned, boolean mouseSteering, VehicleCategory category) {
        return new ArmoredVehicle(null, null, new VehicleType("X", 100, 100, unmanned, mouseSteering, category));
    }

    @Test
    void statusPanelShowsTheRiddenVehicleAndNothingOnFoot() {
        AbramsEntity tank = new AbramsEntity(null, null);
        // The expected bars fit a 200 px track: 750/1500 fills 100 px (15 to 115), fuel 125/500
        // fills 50 px and throttle 0.5 fills 100 px.
        tank.health = 750;
        tank.fuel = 125;
        tank.throttle = 0.5f;
        tank.primaryAmmo = 40;
        tank.secondaryAmmo = 900;
        tank.engineOn = true;
        // A motion of length 0.5 is expected to read 180 км/ч.
        tank.setDeltaMovement(new Vec3(0.5, 0, 0));
        List<String> calls = hud(tank);
        assertTrue(calls.containsAll(List.of(
            "fill 10 140 220 260 88000000",
            "text 15 144 FFFFFFFF §eM1A2 SEP",
            "fill 15 156 115 163 FFFF4444",
            "text 15 165 FFFFFFFF §cHP 750/1500",
            "fill 15 175 65 182 FF4488FF",
            "text 15 184 FFFFFFFF §9Топливо 125/500",
            "fill 15 194 115 201 FF44FF88",
            "text 15 203 FFFFFFFF §aГаз 50%",
            "text 15 214 FFFFFFFF §f[1] Орудие 120мм: §e40",
            "text 15 224 FFFFFFFF §f[2] ПКМ 7.62мм: §e900",
            "text 15 234 FFFFFFFF Двигатель: §aВКЛ",
            "text 15 244 FFFFFFFF §fСкорость: §e180 км/ч")), calls::toString);

        assertEquals(List.of(), hud(null));
        // A ridden Entity that is not an ArmoredVehicle draws nothing, the same as being on foot.
        assertEquals(List.of(), hud(new Entity(null, null)));
    }

    @Test
    void flightPanelShowsAltitudeCourseHoverModeAndTarget() {
        AbramsEntity tank = new AbramsEntity(null, null);
        // A height of 164 is expected to read 100 м.
        tank.setPos(0, 164, 0);
        // Yaw -90 is expected as 270°, so the course is wrapped into 0..359.
        tank.setYRot(-90);
        tank.hovering = true;
        VehicleInputHandler.setControlMode(1);
        // An unlocked target gives an orange line and a marker at x 212..220; below, locking turns
        // both red and moves the marker to 222..230.
        tank.target = new Entity(null, null);
        List<String> calls = hud(tank);
        // Reset before the asserts, so a failure can't leave FREE mode set for other tests.
        VehicleInputHandler.setControlMode(0);
        assertTrue(calls.containsAll(List.of(
            "text 320 185 FFFFFFFF §fВысота: §e100 м",
            "text 320 211 FFFFFFFF §fКурс:   §e270°",
            "text 320 224 FFFFFFFF §fHover:  §eВКЛ",
            "text 213 30 FF00CCFF §b[ HOVER ]",
            "text 216 42 00FFFF00 §e[ FREE ]",
            "text 198 95 FFFF8800 §6Захват цели...",
            "fill 212 133 220 137 FFFF8800")), calls::toString);

        tank.hovering = false;
        tank.targetLocked = true;
        calls = hud(tank);
        assertTrue(calls.containsAll(List.of(
            "text 216 42 0000FF00 §a[ BASE ]",
            "text 320 224 FFFFFFFF §fHover:  §eВЫКЛ",
            "text 186 95 FFFF0000 §c█ ЦЕЛЬ ЗАХВАЧЕНА █",
            "fill 222 133 230 137 FFFF0000")), calls::toString);
        assertFalse(has(calls, "HOVER ]"));

        tank.target = null;
        // With no target nothing about one is drawn, even though targetLocked is still true.
        assertFalse(has(hud(tank), "ЦЕЛ"));
    }

    @Test
    void pitchIsLevelWithinTwoDegrees() {
        AbramsEntity tank = new AbramsEntity(null, null);
        // Pitch under 2° either way reads level. Exactly 2 already reads down, since positive
        // pitch points down, and -10 reads up.
        float[] pitches = {1.9f, -1.9f, 2f, -10f};
        String[] labels = {"§aРОВНО", "§aРОВНО", "§c▼ВНИЗ", "§b▲ВВЕРХ"};
        for (int i = 0; i < pitches.length; i++) {
            tank.pitch = pitches[i];
            assertTrue(has(hud(tank), "° " + labels[i]), labels[i]);
        }
    }

    @Test
    void warningsBlinkBelowFifteenPercent() throws InterruptedException {
        // 74/500 is 14.8% and 224/1500 about 14.9%, both under 15%. 75/500 is exactly 15%, so
        // lowHealth gets no fuel warning.
        AbramsEntity lowFuel = new AbramsEntity(null, null), lowHealth = new AbramsEntity(null, null);
        lowFuel.fuel = 74;
        lowHealth.health = 224;
        lowHealth.fuel = 75;
        String fuelWarning = "text 153 180 FFFF4444 §c⚠ ТОПЛИВО КРИТИЧЕСКИ НИЗКОЕ ⚠";
        String healthWarning = "text 159 168 FFFF4444 §c⚠ КРИТИЧЕСКИЕ ПОВРЕЖДЕНИЯ ⚠";
        int shown = 0;
        for (int half = 0; half < 2; half++) {
            // For example, at 130 ms into a half second it sleeps 390 ms and lands 20 ms into the
            // next one. The two passes therefore fall in consecutive halves, and the blink shows
            // in exactly one.
            Thread.sleep(520 - System.currentTimeMillis() % 500); // 20 ms into the next half second
            List<String> fuelCalls = hud(lowFuel), healthCalls = hud(lowHealth);
            if (fuelCalls.contains(fuelWarning)) shown++;
            assertEquals(fuelCalls.contains(fuelWarning), healthCalls.contains(healthWarning));
            assertFalse(has(fuelCalls, "ПОВРЕЖДЕНИЯ") || has(healthCalls, "ТОПЛИВО КРИТ"));
        }
        assertEquals(1, shown);
    }

    @Test
    void ammoPanelListsTheActiveWeaponsRounds() {
        AbramsEntity tank = new AbramsEntity(null, null);
        // Index 1 marks HEAT with ► and a light bar behind it; the rows are 14 px apart, starting
        // at y 97.
        tank.weaponState.primaryAmmoIndex = 1;
        List<String> calls = hud(tank);
        assertTrue(calls.containsAll(List.of(
            "fill 10 82 190 138 88000000",
            "text 14 85 FFFFFFFF §7Орудие 120мм §8[колёсико]",
            "text 16 97 FFFFFFFF §7  APFSDS",
            "fill 12 109 188 120 44FFFFFF",
            "text 16 111 FFFFCC44 §e► HEAT",
            "text 16 125 FFFFFFFF §7  HE")), calls::toString);

        // An index past the three rounds marks no row and must not throw.
        tank.weaponState.primaryAmmoIndex = 3;
        calls = hud(tank);
        assertTrue(has(calls, "§7  HE") && !has(calls, "►"));

        // With the secondary weapon active and no secondary rounds, the list header disappears.
        // Adding one round gives a shorter panel with its header at y 113 and row 0 marked.
        tank.activeWeapon = 1;
        assertFalse(has(hud(tank), "[колёсико]"));
        tank.weaponState.secondaryAmmoTypes.add(Ammunition.AmmoType.HE);
        assertTrue(hud(tank).containsAll(List.of(
            "text 14 113 FFFFFFFF §7ПКМ 7.62мм §8[колёсико]", "text 16 125 FFFFCC44 §e► HE")));
    }

    @Test
    void eachKindOfVehicleGetsItsOwnHints() {
        assertTrue(has(hud(new AbramsEntity(null, null)), "§7Мышь:нос | W/S:газ | SPACE:hover"));
        assertTrue(has(hud(of(false, true, VehicleCategory.AIRPLANE)), "§7Мышь:курс | W/S:газ"));
        List<String> drone = hud(of(true, true, VehicleCategory.DRONE));
        assertTrue(has(drone, "§7WASD:движение"));
        // An unmanned vehicle is expected to show a warhead line in place of the gun, and no
        // throttle, control mode or altitude.
        assertTrue(has(drone, "[1] Боеголовка"));
        assertFalse(has(drone, "Газ") || has(drone, "BASE ]") || has(drone, "Высота"));
    }

    @Test
    void crosshairFollowsTheCategoryAndReadiness() {
        AbramsEntity tank = new AbramsEntity(null, null);
        // Loaded and not reloading counts as ready: the long right bar is drawn at alpha B4 and
        // the short pieces at 5A.
        tank.weaponState.loaded = 1;
        assertTrue(hud(tank).containsAll(List.of(
            "fill 246 134 276 136 B400FF88", "fill 272 134 276 136 5A00FF88", "fill 204 134 208 136 5A00FF88")));
        // While reloading, each alpha is halved: B4 to 5A and 5A to 2D.
        tank.weaponState.reloading = 1;
        assertTrue(hud(tank).containsAll(List.of("fill 246 134 276 136 5A00FF88", "fill 272 134 276 136 2D00FF88")));

        // Each other category draws its own piece at its own place, all at alpha 5A.
        assertTrue(hud(of(false, false, VehicleCategory.HELICOPTER)).contains("fill 214 134 218 136 5A00FF88"));
        assertTrue(hud(of(false, false, VehicleCategory.AIRPLANE)).contains("fill 218 113 228 115 5A00FF88"));
        assertTrue(hud(of(false, false, VehicleCategory.DRONE)).contains("fill 224 135 236 136 5A00FF88"));
        // A mouse-steered tank draws no crosshair in this colour.
        assertFalse(has(hud(of(false, true, VehicleCategory.TANK)), "00FF88"));
    }
}
