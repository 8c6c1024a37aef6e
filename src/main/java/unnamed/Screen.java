/*
 * Base for every screen. It holds up to three soft-key commands, a selected row and optional panel
 * bounds, and it supplies default list navigation and command-bar drawing. The canvas calls
 * onKeyInput, onUpdate and paint on whichever screen show() last made current. Navigation reads
 * the canvas's single Scroller and the static ScrollState, so all screens share one set of list
 * geometry and scroll values.
 */
package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public class Screen {

    /**
     * A null command shows no label, and its key does nothing.
     */
    public Command leftCommand, centerCommand, rightCommand;
    public int selected;
    /**
     * Computed once from the default font when the class loads. It sizes rows, the command bar and
     * dialogs.
     */
    public static int lineHeight = Font.getDefaultFont().getHeight();
    public int panelX, panelY, panelWidth, panelHeight;

    /** Thanh man hinh hien tai, thay hop "Xin chờ" */
    public final void show() {
        // Only a wait box is removed; a message or confirm dialog stays up over the new screen.
        if (main.instance.waiting) main.instance.dialog = null;
        main.instance.currentScreen = this;
    }

    public void onItemPressed(int index) {
        // Subclasses override this to act on a tap. The default only moves the selection.
        selected = index;
    }

    public void onHide() {
    }

    public void onUpdate() {
    }

    public void onKeyPress(int key) {
    }

    /** Len, xuong, cham chon dong; phim mem, phim giua, cham thanh lenh chay lenh */
    public void onKeyInput() {
        main m = main.instance;
        Scroller s = m.scroller;
        // This keeps the selection within 0..count-1, and the unnumbered clamp below then scrolls
        // just enough to show it: itemHeight 20, viewHeight 100 and selected 7 keep targetY
        // between 8 * 20 - 100 = 60 and 7 * 20 = 140.
        if (m.keyPressed[2] && selected > 0) selected--;
        if (m.keyPressed[8] && selected < s.count - 1) selected++;
        // Giu muc dang chon trong khung nhin
        ScrollState.targetY = Math.max(Math.min(ScrollState.targetY, selected * s.itemHeight),
                                       (selected + 1) * s.itemHeight - s.viewHeight);
        int part = tappedPart();
        // part 0 means the tap did not land on the command bar.
        if (part == 0 && m.pointerPressed && m.isPointerIn(s.x, s.y, s.width, s.viewHeight)) {
            // The row is counted from the top of the content, not the view: list y 30, scroll 40,
            // itemHeight 20 and a tap at 75 give (75 - 30 + 40) / 20 = 4. Taps past the last row
            // are ignored.
            int index = (m.pointerY - s.y + ScrollState.y) / s.itemHeight;
            if (index < s.count) onItemPressed(index);
        }
        // At most one command runs per event, checked in the order left, centre, right. Key 5 is
        // the fire key.
        Command c = m.keyPressed[10] || part == 1 ? leftCommand
                  : m.keyPressed[5] || part == 2 ? centerCommand
                  : m.keyPressed[11] || part == 3 ? rightCommand : null;
        if (c != null) c.action.run();
    }

    /** Cham vao thanh lenh: 1 trai, 2 giua, 3 phai; 0 khi khong */
    static int tappedPart() {
        main m = main.instance;
        // The bar is the bottom lineHeight + 4 px, split into thirds: width 240 and x 100 give 1 +
        // 300 / 240 = 2, the centre.
        return m.pointerPressed && m.pointerY >= m.screenHeight - lineHeight - 4 ? 1 + 3 * m.pointerX / m.screenWidth : 0;
    }

    public void paint(Graphics g) {
        paintBar(g, leftCommand == null ? null : leftCommand.label, centerCommand == null ? null : centerCommand.label,
                 rightCommand == null ? null : rightCommand.label);
    }

    static void paintBar(Graphics g, String left, String center, String right) {
        int w = main.instance.screenWidth;
        int y = main.instance.screenHeight - lineHeight - 4;
        // Any translation and clip left by the screen's own painting are undone so the bar always
        // lands at the true bottom.
        g.translate(-g.getTranslateX(), -g.getTranslateY());
        g.setClip(0, 0, w, main.instance.screenHeight);
        // Width w - 1 is used because the outline covers one pixel more than the width.
        UiPainter.drawPanel(g, 0, y, w - 1, lineHeight + 3, 0x263700, 0x54bc00, 0);
        if (left != null) TextRenderer.drawString(g, left, 3, y + 2, 0xffffff, 0, Graphics.LEFT);
        if (center != null) TextRenderer.drawString(g, center, w / 2, y + 2, 0xffffff, 0, Graphics.HCENTER);
        if (right != null) TextRenderer.drawString(g, right, w - 3, y + 2, 0xffffff, 0, Graphics.RIGHT);
    }
}
