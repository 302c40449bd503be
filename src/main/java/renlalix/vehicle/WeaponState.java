package renlalix.vehicle;

import java.util.ArrayList;
import java.util.List;

// Состояние орудий: снаряды, выбранный снаряд, заряжание
public class WeaponState {
    public final List<Ammunition.AmmoType> primaryAmmoTypes = new ArrayList<>();
    public final List<Ammunition.AmmoType> secondaryAmmoTypes = new ArrayList<>();
    public int primaryAmmoIndex;
    public int secondaryAmmoIndex;
    // Заряжено снарядов и тиков до конца заряжания: орудие готово, когда заряжено и не заряжается
    public int loaded;
    public int reloading;
}
