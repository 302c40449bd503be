/*
 * Draws the HUD for the local player while they ride an ArmoredVehicle, reading everything from
 * the vehicle, its VehicleType, its WeaponState and the control mode held by VehicleInputHandler,
 * and keeping no state of its own between frames. renderHud paints, in order, a left status panel,
 * a centred control-mode label, a right flight panel, blinking low-fuel and low-health warnings,
 * the ammo list for the active weapon, a bottom hint line and a crosshair chosen by vehicle
 * category. The unmanned and mouseSteering flags of the type decide which of these parts appear.
 * drawBar, drawWarning and weaponName are helpers called only from renderHud.
 */
package renlalix.vehicle;

import com.renlalix.client.VehicleInputHandler;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.world.entity.Entity;

/**
 * HUD техники: панели статуса, выбор снарядов, подсказки управления и прицел.
 */
public final class VehicleHud {

    /**
     * Positions are in GUI-scaled pixels measured from the window's scaled width sw and height sh,
     * so the layout follows window size and GUI scale; fills drawn later paint over earlier ones.
     */
    public static void renderHud(GuiGraphics g, Minecraft mc) {
        if (mc.player == null) return;
        Entity rv = mc.player.getVehicle();
        // Nothing is drawn without a local player or when the ridden entity is not an
        // ArmoredVehicle; every later line reads the bound v.
        if (!(rv instanceof ArmoredVehicle v)) return;

        int sw = mc.getWindow().getGuiScaledWidth();
        int sh = mc.getWindow().getGuiScaledHeight();
        VehicleType t = v.getVehicleType();

        // ─── ЛЕВАЯ ПАНЕЛЬ — статус техники ───
        int px = 10, py = sh - 130, pw = 210, ph = 120;
        // The panel is 210 by 120 pixels and starts 130 pixels above the bottom edge; the colour
        // 0x88000000 is black with alpha 0x88, so the world shows through.
        g.fill(px, py, px + pw, py + ph, 0x88000000);

        // Название техники
        g.drawString(mc.font, "§e" + t.displayName, px + 5, py + 4, 0xFFFFFFFF);

        // Здоровье
        float hp = v.getHealth() / t.maxHealth;
        // The ratio is also reused by the critical-damage warning; for example 300 health of 1200
        // gives 0.25, a 50-pixel bar, and drawBar clamps values outside 0..1.
        drawBar(g, px + 5, py + 16, 200, 7, hp, 0xFFFF4444);
        // The int cast truncates, so 99.7 health is shown as 99.
        g.drawString(mc.font, "§cHP " + (int)v.getHealth() + "/" + t.maxHealth,
            px + 5, py + 25, 0xFFFFFFFF);

        // Горючее двигателя
        float fuelRatio = v.getFuel() / t.maxFuel;
        drawBar(g, px + 5, py + 35, 200, 7, fuelRatio, 0xFF4488FF);
        g.drawString(mc.font, "§9Топливо " + (int)v.getFuel() + "/" + t.maxFuel,
            px + 5, py + 44, 0xFFFFFFFF);

        // Газ
        if (!t.unmanned) {
            // The label multiplies the throttle by 100 and truncates, so 0.456 shows as 45%, while
            // the bar clamps it to 0..1.
            drawBar(g, px + 5, py + 54, 200, 7, v.getThrottle(), 0xFF44FF88);
            g.drawString(mc.font, "§aГаз " + (int)(v.getThrottle() * 100) + "%",
                px + 5, py + 63, 0xFFFFFFFF);
        }

        // Боезапас
        String priAmmo = weaponName(t, true);
        String secAmmo = weaponName(t, false);
        g.drawString(mc.font, "§f[1] " + priAmmo + ": §e" + v.getPrimaryAmmo(),
            px + 5, py + 74, 0xFFFFFFFF);
        g.drawString(mc.font, "§f[2] " + secAmmo + ": §e" + v.getSecondaryAmmo(),
            px + 5, py + 84, 0xFFFFFFFF);

        // Двигатель + скорость
        String engState = v.isEngineOn() ? "§aВКЛ" : "§cВЫКЛ";
        g.drawString(mc.font, "Двигатель: " + engState, px + 5, py + 94, 0xFFFFFFFF);
        // The movement length in blocks per tick, times 20 ticks per second, times 3.6, times 5,
        // is shown; for example 0.5 blocks per tick gives 0.5*20*3.6*5 = 180.
        double spd = v.getDeltaMovement().length() * 20.0 * 3.6 * 5.0; // кол-во км/ч
        g.drawString(mc.font, String.format("§fСкорость: §e%.0f км/ч", spd),
            px + 5, py + 104, 0xFFFFFFFF);

        // Режим управления
        if (!t.unmanned) {
            // Labels are centred by subtracting half their font width from the screen centre.
            int modeX = sw / 2;
            if (v.isHovering()) {
                String hoverTxt = "§b[ HOVER ]";
                g.drawString(mc.font, hoverTxt, modeX - mc.font.width(hoverTxt)/2, 30, 0xFF00CCFF);
            }
            String modeStr;
            int modeColor;
            // Mode 0 shows BASE and every other value shows FREE.
            switch (VehicleInputHandler.getControlMode()) {
                case 0 -> { modeStr = "§a[ BASE ]"; modeColor = 0x00FF00; }
                default -> { modeStr = "§e[ FREE ]"; modeColor = 0xFFFF00; }
            }
            g.drawString(mc.font, modeStr, modeX - mc.font.width(modeStr)/2, 42, modeColor);
        }

        // ─── ПРАВАЯ ПАНЕЛЬ — статус полёта (только для управляемых) ───
        if (!t.unmanned) {
            // The panel is anchored 165 pixels from the right edge and 90 from the bottom.
            int rx = sw - 165, ry = sh - 90, rw = 155, rh = 78;
            g.fill(rx, ry, rx + rw, ry + rh, 0x88000000);

            // Height is counted from y = 64, so y 164 shows 100 and anything below 64 shows a
            // negative number.
            double altitude = v.getY() - 64.0; // грубо
            g.drawString(mc.font, String.format("§fВысота: §e%.0f м", altitude),
                rx + 5, ry + 5, 0xFFFFFFFF);

            float pitch = v.getPitch();
            // Within two degrees either way counts as level; positive pitch is labelled as nose
            // down.
            String pitchStr = Math.abs(pitch) < 2 ? "§aРОВНО" :
                              pitch > 0 ? "§c▼ВНИЗ" : "§b▲ВВЕРХ";
            g.drawString(mc.font, String.format("§fТангаж: §e%.1f° %s", pitch, pitchStr),
                rx + 5, ry + 18, 0xFFFFFFFF);

            // Java's % keeps the sign of the dividend, so adding 360 and taking % again maps any
            // yaw into 0..360; for example -90 becomes (-90 + 360) % 360 = 270.
            float yaw = v.getYRot(); float yaw360 = ((yaw % 360) + 360) % 360;
            g.drawString(mc.font, String.format("§fКурс:   §e%.0f°", yaw360),
                rx + 5, ry + 31, 0xFFFFFFFF);

            boolean hov = v.isHovering();
            g.drawString(mc.font, "§fHover:  §e" + (hov ? "ВКЛ" : "ВЫКЛ"),
                rx + 5, ry + 44, 0xFFFFFFFF);

            // Индикация захвата цели
            if (v.getTarget() != null) {
                // A locked target turns the text and brackets red and pulls the brackets in from
                // 28 to 18 pixels.
                boolean locked = v.isTargetLocked();
                int tc = locked ? 0xFFFF0000 : 0xFFFF8800;
                String tTxt = locked ? "§c█ ЦЕЛЬ ЗАХВАЧЕНА █" : "§6Захват цели...";
                int tw = mc.font.width(tTxt);
                g.drawString(mc.font, tTxt, (sw - tw) / 2, sh / 2 - 40, tc);
                // Рамка прицела
                int cx = sw / 2, cy = sh / 2;
                int sz = locked ? 18 : 28;
                // The four fills are 4-pixel-thick, 8-pixel-long ticks whose outer ends sit sz
                // pixels from the centre on each side.
                g.fill(cx - sz, cy - 2, cx - sz + 8, cy + 2, tc);
                g.fill(cx + sz - 8, cy - 2, cx + sz, cy + 2, tc);
                g.fill(cx - 2, cy - sz, cx + 2, cy - sz + 8, tc);
                g.fill(cx - 2, cy + sz - 8, cx + 2, cy + sz, tc);
            }
        }

        // ─── ПРЕДУПРЕЖДЕНИЯ ───
        drawWarning(g, mc, fuelRatio < 0.15f, sw, sh - 90, "§c⚠ ТОПЛИВО КРИТИЧЕСКИ НИЗКОЕ ⚠");
        // Both warnings start below 15%; they sit 12 pixels apart so they stack when both are
        // shown.
        drawWarning(g, mc, hp < 0.15f, sw, sh - 102, "§c⚠ КРИТИЧЕСКИЕ ПОВРЕЖДЕНИЯ ⚠");

        // ─── ВЫБОР СНАРЯДОВ (для активного орудия) ───
        WeaponState ws = v.getWeaponState();
        List<Ammunition.AmmoType> ammoList;
        String weaponLabel;
        int selected;
        // Weapon 0 selects the primary ammo list, and any other value selects the secondary one.
        if (v.getActiveWeapon() == 0) {
            ammoList = ws.primaryAmmoTypes;
            weaponLabel = weaponName(t, true);
            selected = ws.primaryAmmoIndex;
        } else {
            ammoList = ws.secondaryAmmoTypes;
            weaponLabel = weaponName(t, false);
            selected = ws.secondaryAmmoIndex;
        }
        // With no ammo types the whole list panel is skipped.
        if (!ammoList.isEmpty()) {
            int count = ammoList.size();
            // The height is a 14-pixel header plus 14 per row; three types give 56 pixels and a
            // top at sh-188, which keeps the list just above the status panel that starts at
            // sh-130.
            int lh = 14 + count * 14;
            int ly = sh - 132 - lh;
            g.fill(10, ly, 190, ly + lh, 0x88000000);
            g.drawString(mc.font, "§7" + weaponLabel + " §8[колёсико]", 14, ly + 3, 0xFFFFFFFF);
            for (int i = 0; i < count; i++) {
                Ammunition.AmmoType ammo = ammoList.get(i);
                int rowY = ly + 14 + i * 14;
                // A selected index outside the list highlights no row.
                if (i == selected) {
                    g.fill(12, rowY - 1, 188, rowY + 10, 0x44FFFFFF);
                    g.drawString(mc.font, "§e► " + ammo.name(), 16, rowY + 1, 0xFFFFCC44);
                } else {
                    g.drawString(mc.font, "§7  " + ammo.name(), 16, rowY + 1, 0xFFFFFFFF);
                }
            }
        }

        // ─── ПОДСКАЗКИ УПРАВЛЕНИЯ (внизу по центру) ───
        String hint;
        // unmanned is checked first, so it wins over mouseSteering when both are set.
        if (t.unmanned) {
            hint = "§7WASD:движение | Shift:выйти | F:топливо | ЛКМ:орудие | ПКМ:пулемёт | Колёсико:снаряды | G:оружие";
        } else if (t.mouseSteering) {
            hint = "§7Мышь:курс | W/S:газ | ЛКМ:взрыв | Shift:выход";
        } else {
            hint = "§7Мышь:нос | W/S:газ | SPACE:hover | C:камера | G:оружие2 | V:ловушки | Y:двигатель";
        }
        int hw = mc.font.width(hint);
        // The backdrop pads the centred hint by 4 pixels on each side.
        g.fill((sw - hw) / 2 - 4, sh - 17, (sw + hw) / 2 + 4, sh - 5, 0x88000000);
        g.drawString(mc.font, hint, (sw - hw) / 2, sh - 14, 0xFFFFFFFF);

        // ─── ПРИЦЕЛ ───
        if (!t.mouseSteering) {
            // Mouse-steered types get no crosshair at all.
            int cx = sw / 2, cy = sh / 2;
            VehicleType.VehicleCategory cat = t.category;
            // The crosshair is at full alpha 180 only when a round is loaded and no reload is
            // running, otherwise at 90; 180 gives cc = 0xB400FF88.
            boolean ready = ws.loaded > 0 && ws.reloading == 0;
            int baseA = (int)(180 * (ready ? 1.0f : 0.5f));
            int cc = (baseA << 24) | 0x00FF88;

            switch (cat) {
                case TANK -> {
                    // Круговой прицел 6 меток
                    int r = 24, segs = 32;
                    // Division binds tighter than the shift, so the alpha is halved before
                    // shifting; 90 gives 0x5A00FF88.
                    int col2 = (baseA/2 << 24) | 0x00FF88;
                    // The ring is drawn as 32 chords, each filled as the bounding box of its
                    // endpoints; with r = 24 each chord spans about 5 pixels, giving a dotted
                    // circle.
                    for (int i = 0; i < segs; i++) {
                        double a0 = Math.toRadians(i * 360.0 / segs);
                        double a1 = Math.toRadians((i+1) * 360.0 / segs);
                        int x0 = cx + (int)(Math.cos(a0)*r), y0 = cy + (int)(Math.sin(a0)*r);
                        int x1 = cx + (int)(Math.cos(a1)*r), y1 = cy + (int)(Math.sin(a1)*r);
                        g.fill(Math.min(x0,x1), Math.min(y0,y1), Math.max(x0,x1)+1, Math.max(y0,y1)+1, col2);
                    }
                    // Короткие линии
                    int ln = 12;
                    // Each arm runs from 12 pixels outside the ring to 6 pixels from the centre,
                    // leaving a gap around the centre dot.
                    g.fill(cx-r-ln, cy-1, cx-6, cy+1, cc);
                    g.fill(cx+6, cy-1, cx+r+ln, cy+1, cc);
                    g.fill(cx-1, cy-r-ln, cx+1, cy-6, cc);
                    g.fill(cx-1, cy+6, cx+1, cy+r+ln, cc);
                    g.fill(cx-1, cy-1, cx+2, cy+2, cc);
                    // Дальность (точки)
                    for (int d = 1; d <= 3; d++) {
                        // The range marks fall at 34, 40 and 46 pixels on both sides.
                        int dist = 28 + d * 6;
                        g.fill(cx+dist-2, cy-1, cx+dist+2, cy+1, col2);
                        g.fill(cx-dist-2, cy-1, cx-dist+2, cy+1, col2);
                    }
                }
                case HELICOPTER -> {
                    // Прицельное кольцо
                    int r = 20;
                    int col2 = (baseA/2 << 24) | 0x00FF88;
                    // 36 chords of 10 degrees each make up this ring.
                    for (int i = 0; i < 36; i++) {
                        double a0 = Math.toRadians(i * 10.0);
                        double a1 = Math.toRadians((i+1) * 10.0);
                        int x0 = cx + (int)(Math.cos(a0)*r), y0 = cy + (int)(Math.sin(a0)*r);
                        int x1 = cx + (int)(Math.cos(a1)*r), y1 = cy + (int)(Math.sin(a1)*r);
                        g.fill(Math.min(x0,x1), Math.min(y0,y1), Math.max(x0,x1)+1, Math.max(y0,y1)+1, col2);
                    }
                    // Центральный квадрат
                    int square = 8;
                    g.fill(cx-1, cy-square, cx+1, cy-square+2, cc);
                    g.fill(cx-1, cy+square-2, cx+1, cy+square, cc);
                    g.fill(cx-square, cy-1, cx-square+2, cy+1, cc);
                    g.fill(cx+square-2, cy-1, cx+square, cy+1, cc);
                    // Диагональная метка
                    for (int i = 0; i < 6; i++) {
                        // Six one-pixel cells step down one row per column, starting at cy-3.
                        g.fill(cx-square+2+i, cy-1 + (i-2), cx-square+2+i+1, cy + (i-2), col2);
                    }
                    int gr = 1;
                    g.fill(cx-gr, cy-gr, cx+gr+1, cy+gr+1, cc);
                    // Внешние метки
                    int big = 26, sm = 4;
                    g.fill(cx-big, cy-1, cx-big+sm, cy+1, cc);
                    g.fill(cx+big-sm, cy-1, cx+big, cy+1, cc);
                    g.fill(cx-1, cy-big, cx+1, cy-big+sm, cc);
                    g.fill(cx-1, cy+big-sm, cx+1, cy+big, cc);
                }
                case AIRPLANE -> {
                    // Угловой прицел
                    int r = 22;
                    // Угловые брекеты
                    int bl = 8, bs = 2;
                    // Each corner uses two fills, a horizontal and a vertical arm, both bs thick
                    // and bs+bl long.
                    g.fill(cx-r, cy-r,   cx-r+bs+bl, cy-r+bs, cc);
                    g.fill(cx-r, cy-r,   cx-r+bs,    cy-r+bs+bl, cc);
                    g.fill(cx+r-bs-bl, cy-r, cx+r, cy-r+bs, cc);
                    g.fill(cx+r-bs, cy-r, cx+r, cy-r+bs+bl, cc);
                    g.fill(cx-r, cy+r-bs, cx-r+bs+bl, cy+r, cc);
                    g.fill(cx-r, cy+r-bs-bl, cx-r+bs, cy+r, cc);
                    g.fill(cx+r-bs-bl, cy+r-bs, cx+r, cy+r, cc);
                    g.fill(cx+r-bs, cy+r-bs-bl, cx+r, cy+r, cc);
                    // Слабое перекрестие
                    int col3 = (baseA/2 << 24) | 0x00FF88;
                    g.fill(cx-14, cy, cx-4, cy+1, col3);
                    g.fill(cx+4,  cy, cx+14,cy+1, col3);
                    g.fill(cx, cy-14, cx+1, cy-4, col3);
                    g.fill(cx, cy+4,  cx+1, cy+14,col3);
                    g.fill(cx-2, cy-2, cx+3, cy+3, cc);
                    // Боковые метки
                    g.fill(cx-r-8, cy-1, cx-r-3, cy+1, cc);
                    g.fill(cx+r+3, cy-1, cx+r+8, cy+1, cc);
                }
                default -> {
                    // DEFAULT +
                    g.fill(cx-16, cy, cx-4, cy+1, cc);
                    g.fill(cx+4,  cy, cx+16,cy+1, cc);
                    g.fill(cx, cy-16, cx+1, cy-4, cc);
                    g.fill(cx, cy+4,  cx+1, cy+16,cc);
                    g.fill(cx-1, cy-1, cx+2, cy+2, cc);
                }
            }
        }
    }

    /**
     * The translucent white track is always drawn across the full width; the filled width is
     * truncated, so w 200 with fill 0.333 gives 66, and zero or less draws no fill.
     */
    private static void drawBar(GuiGraphics g, int x, int y, int w, int h, float fill, int col) {
        g.fill(x, y, x + w, y + h, 0x44FFFFFF);
        int filled = (int)(w * Math.max(0, Math.min(1, fill)));
        if (filled > 0) g.fill(x, y, x + filled, y + h, col);
    }

    private static void drawWarning(GuiGraphics g, Minecraft mc, boolean show, int sw, int y, String msg) {
        if (!show) return;
        // The millisecond clock divided by 500 alternates even and odd, so a shown warning is
        // visible for 500 ms out of every second.
        if ((System.currentTimeMillis() / 500) % 2 == 0) {
            int w = mc.font.width(msg);
            g.drawString(mc.font, msg, (sw - w) / 2, y, 0xFFFF4444);
        }
    }

    /**
     * Labels depend only on category; DRONE gets the same label for both weapons.
     */
    private static String weaponName(VehicleType t, boolean primary) {
        return switch (t.category) {
            case TANK       -> primary ? "Орудие 120мм" : "ПКМ 7.62мм";
            case HELICOPTER -> primary ? "Пушка 30мм"   : "ПТУР Вихрь";
            case AIRPLANE   -> primary ? "Пушка 30мм"   : "Ракета Р-77";
            case DRONE      -> "Боеголовка";
        };
    }

}
