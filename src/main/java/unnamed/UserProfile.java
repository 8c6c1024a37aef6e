package unnamed;

import javax.microedition.lcdui.Graphics;

final class UserProfile {

    String fullName, status, mobile;
    byte gender, friendPolicy, avatar;
    int experience;

    /** Chua co hinh avatar: moi avatar la mot o vuong mau rieng */
    final void paintAvatar(Graphics g, int x, int y, boolean selected) {
        UiPainter.drawPanel(g, x, y, 30, 30, (0x404040 + avatar * 0x3a2b1c) & 0xffffff,
                            selected ? 0xff0000 : 0xffffff, 0);
    }
}
