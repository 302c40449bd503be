// Stand-in for Minecraft's client: the player, the font and a 480x270 GUI window.
package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;
import net.minecraft.client.gui.Font;
import net.minecraft.world.entity.Entity;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public Entity player;
    public final Font font = new Font();
    private final Window window = new Window(480, 270);

    public static Minecraft getInstance() { return INSTANCE; }

    public Window getWindow() { return window; }
}
