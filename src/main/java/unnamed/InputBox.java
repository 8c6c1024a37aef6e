package unnamed;

import javax.microedition.lcdui.Graphics;

final class InputBox implements Action {

    int x, y, width, height;
    boolean focused;
    Command command = new Command("Xóa", this);
    String text;
    /** 0: chu, 1: chi so */
    private int type, tick;

    final void setType(int type) {
        this.type = type;
    }

    final void setText(String text) {
        this.text = text;
    }

    /** Them ky tu vua go neu kieu o cho phep */
    final void keyPressed(int key) {
        if (type == 0 ? key >= 32 : key >= '0' && key <= '9') text += (char) key;
    }

    public final void run() {
        if (text.length() > 0) text = text.substring(0, text.length() - 1);
    }

    final void update() {
        tick++;
    }

    /** O khong co chu thi khong ve */
    final void paint(Graphics g) {
        if (text == null) return;
        g.setClip(x, y, width + 1, height + 1);
        UiPainter.drawPanel(g, x, y, width, height, 0xffffff, focused ? 0xff0000 : 0x263700, 0);
        g.setColor(0);
        // Con tro nhap nhay o cuoi chu
        g.drawString(focused && (tick & 4) == 0 ? text + "|" : text, x + 2, y + 1, Graphics.TOP | Graphics.LEFT);
    }
}
