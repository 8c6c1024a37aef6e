package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * Holds one friend row received from the server and paints it inside a list cell.
 */
final class FriendEntry {

    int userId;
    String name;
    boolean online;

    /** Ban khong truc tuyen: chu xam va "(vắng)" */
    final void paint(Graphics g, int x, int y, int w, int h, boolean selected) {
        // The text is centred vertically in the row (h 30, lineHeight 14 gives 8 px down), and the
        // selection colour overrides the online colour.
        TextRenderer.drawString(g, online ? name : name + " (vắng)", x + 4, y + (h - Screen.lineHeight) / 2,
                                selected ? 0xff0000 : online ? 0xffffff : 0xa0a0a0, 0, Graphics.LEFT);
    }
}
