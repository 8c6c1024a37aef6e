/*
 * Full-screen panel that lists received message strings over the screen it was opened from, with a
 * single command that returns there. The client's reader thread appends to messages while holding
 * the canvas lock.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public final class MessageScreen extends Screen implements Action {

    static private MessageScreen ins;
    public static MessageScreen getInstance() {
        return (ins == null) ? (ins = new MessageScreen()) : ins;
    }

    /**
     * The list holds Strings, one per line, in arrival order.
     */
    public Vector messages = new Vector();
    private Screen below;

    public MessageScreen() {
        rightCommand = new Command("Đóng", this);
    }

    public final void open(Screen below) {
        this.below = below;
        show();
    }

    /** "Đóng": tro ve man hinh duoi */
    public final void run() {
        below.show();
    }

    public final void paint(Graphics g) {
        below.paint(g);
        int w = main.instance.screenWidth;
        // The panel height leaves room at the bottom for the command bar.
        UiPainter.drawPanel(g, 5, 5, w - 10, main.instance.screenHeight - lineHeight - 14, 0x54bc00, 0x263700, 8);
        TextRenderer.drawString(g, "Tin nhắn", w / 2, 8, 0xff0000, 0, Graphics.HCENTER);
        for (int i = 0; i < messages.size(); i++) {
            // The first message sits one line below the title, at y = 10 + lineHeight.
            TextRenderer.drawString(g, (String) messages.elementAt(i), 10, 10 + (i + 1) * lineHeight,
                                    0xffffff, 0, Graphics.LEFT);
        }
        super.paint(g);
    }
}
