// Stand-in for Minecraft's Mth: the constants the mod uses.
package net.minecraft.util;

public final class Mth {
    public static final float DEG_TO_RAD = (float) (Math.PI / 180.0);
}
