package unnamed;

import javax.microedition.lcdui.Graphics;

public final class HomeScreen extends Screen {

    static private HomeScreen ins;
    public static HomeScreen getInstance() {
        return (ins == null) ? (ins = new HomeScreen()) : ins;
    }

    /** 1 khi co tin nhan den chua xem, 0 khi da mo tin nhan */
    public static int mode;

    public HomeScreen() {
        leftCommand = new Command("Menu", new OpenMenuAction(this));
    }

    public final void paint(Graphics g) {
        paintPage(g, "Sảnh chờ", mode == 1 ? "Có tin nhắn mới" : "");
        super.paint(g);
    }

    /** Nen, tieu de va mot dong chu; man hinh ban dung chung */
    static void paintPage(Graphics g, String title, String text) {
        int x = main.instance.screenWidth / 2;
        g.setColor(0x1a3300);
        g.fillRect(0, 0, 2 * x, main.instance.screenHeight);
        TextRenderer.drawString(g, title, x, 10, 0xffff00, 0, Graphics.HCENTER);
        TextRenderer.drawString(g, text, x, 40, 0xffffff, 0, Graphics.HCENTER);
    }
}
