/*
 * Drawing helpers: a highlight bar, filled panels with a border, and a singleton that paints one
 * centred, titled panel from stored settings.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

final class UiPainter {

    private static UiPainter ins;
    static UiPainter getInstance() {
        return (ins == null) ? (ins = new UiPainter()) : ins;
    }

    private String title;
    private int width, height, anchor;

    /**
     * paint relies on these values, so this must run before it.
     */
    final void setTitle(String title, int width, int height, int anchor) {
        this.title = title;
        this.width = width;
        this.height = height;
        this.anchor = anchor;
    }

    final void paint(Graphics g) {
        // The panel is centred on screen: screen width 240 and width 200 give x = 20.
        int x = (main.instance.screenWidth - width) / 2;
        int y = (main.instance.screenHeight - height) / 2;
        drawPanel(g, x, y, width, height, 0x54bc00, 0x263700, 8);
        // HCENTER anchors the title at the middle of the panel; any other anchor starts it 5 px
        // from the left edge.
        TextRenderer.drawString(g, title, anchor == Graphics.HCENTER ? x + width / 2 : x + 5, y + 3,
                                0xff0000, 0x000000, anchor);
    }

    /**
     * Fills a solid yellow bar used for the selected row and the scroll thumb.
     */
    static void drawHighlight(Graphics g, int x, int y, int w, int h) {
        g.setColor(0xffcc00);
        g.fillRect(x, y, w, h);
    }

    /** style la do bo goc; 0 la goc vuong */
    static void drawPanel(Graphics g, int x, int y, int w, int h, int fill, int border, int style) {
        g.setColor(fill);
        g.fillRoundRect(x, y, w, h, style, style);
        g.setColor(border);
        // The border is drawn after the fill so it stays on top, and the outline covers w + 1 by h
        // + 1 pixels.
        g.drawRoundRect(x, y, w, h, style, style);
    }
}
