package renlalix.vehicle;

// Зоны повреждений корпуса
public final class DamageZone {

    public enum ZoneFace { FRONT, REAR, SIDE_L, SIDE_R, TOP }
}
