package unnamed;

import javax.microedition.lcdui.Graphics;

final class TextRenderer {

    /** Ve chu co vien; anchor la canh ngang, dinh o tren */
    static void drawString(Graphics g, String text, int x, int y, int color, int outlineColor, int anchor) {
        anchor |= Graphics.TOP;
        g.setColor(outlineColor);
        // Vien: bon ban lech 1 px theo duong cheo
        for (int i = 0; i < 4; i++) g.drawString(text, x + i % 2 * 2 - 1, y + i / 2 * 2 - 1, anchor);
        g.setColor(color);
        g.drawString(text, x, y, anchor);
    }
}
