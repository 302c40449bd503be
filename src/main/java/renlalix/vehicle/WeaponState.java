package renlalix.vehicle;

import java.util.ArrayList;
import java.util.List;

// Состояние орудий: снаряды, выбранный снаряд, заряжание
public class WeaponState {
    public final List<Ammunition.AmmoType> primaryAmmoTypes = new ArrayList<>();
    public final List<Ammunition.AmmoType> secondaryAmmoTypes = new ArrayList<>();
    public int primaryAmmoIndex;
    public int secondaryAmmoIndex;
    // Счётчики заряжания: орудие готово, когда любой из них 0
    public int loaded;
    public int reloading;
}
