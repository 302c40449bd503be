// Stand-in for Minecraft's GuiGraphics: records each fill and string, in order, instead of drawing.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

public class GuiGraphics {
    public final List<String> calls = new ArrayList<>();

    public void fill(int x0, int y0, int x1, int y1, int color) {
        calls.add(String.format("fill %d %d %d %d %08X", x0, y0, x1, y1, color));
    }

    public void drawString(Font font, String text, int x, int y, int color) {
        calls.add(String.format("text %d %d %08X %s", x, y, color, text));
    }
}
