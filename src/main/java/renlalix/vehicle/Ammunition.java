package renlalix.vehicle;

// Боеприпасы техники
public final class Ammunition {

    // Снаряды 120 мм Abrams
    public enum AmmoType { APFSDS, HEAT, HE }
}
