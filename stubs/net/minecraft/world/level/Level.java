// Stand-in for Minecraft's Level: the world an entity is made in; nothing of it is used here.
package net.minecraft.world.level;

public class Level {
}
