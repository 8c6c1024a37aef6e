/*
 * Full-screen canvas that drives the whole UI. It holds the current screen, the raw key and tap
 * state, and an optional modal dialog drawn on top. Each key or pointer event records its input,
 * dispatches it at once to the dialog or else to the current screen, and then clears it, so each
 * event is handled once. A separate thread calls the current screen's update every 50 ms and
 * requests a repaint. Event handling, paint, the update step and the network reader's command
 * handling all lock this canvas, so they never overlap.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

public final class main extends Canvas implements Runnable {

    /**
     * The constructor sets this, and the rest of the program reaches the canvas through it.
     */
    public static main instance;

    /**
     * dialogWidth is the screen width less a 5 px margin on each side.
     */
    public int screenWidth, screenHeight, dialogWidth;
    public Screen currentScreen;
    /**
     * This is the list geometry that Screen's navigation reads.
     */
    public Scroller scroller = new Scroller();
    /** Theo game action: len 2, xuong 8, trai 4, phai 6, giua 5; phim mem trai 10, phai 11 */
    public boolean[] keyPressed = new boolean[12];
    /**
     * Indexed by Canvas game action: UP 1 gives 2, LEFT 2 gives 4, RIGHT 5 gives 6, DOWN 6 gives 8
     * and FIRE 8 gives 5; other actions land on index 0.
     */
    private static final int[] KEYS = {0, 2, 4, 0, 0, 6, 8, 0, 5, 0, 0, 0, 0};
    public boolean pointerPressed;
    public int pointerX, pointerY;

    /** Hop thoai dang hien, null khi khong co; dialogAction null: thong bao hay "Xin chờ" */
    String dialog;
    private Action dialogAction;
    /**
     * This is true for the "Xin chờ" box, which ignores all input until show() or a new dialog
     * replaces it.
     */
    boolean waiting;

    public main() {
        instance = this;
        setFullScreenMode(true);
        screenWidth = getWidth();
        screenHeight = getHeight();
        dialogWidth = screenWidth - 10;
    }

    protected final synchronized void keyPressed(int code) {
        // The soft-key codes -6 and -7 skip getGameAction, and every other code is mapped through
        // KEYS.
        keyPressed[code == -6 ? 10 : code == -7 ? 11 : KEYS[getGameAction(code)]] = true;
        // Raw key codes, such as typed characters, reach the screen only when no dialog is up.
        if (dialog == null) currentScreen.onKeyPress(code);
        input();
    }

    protected final synchronized void pointerPressed(int x, int y) {
        pointerX = x;
        pointerY = y;
        pointerPressed = true;
        input();
    }

    /** Hop thoai nhan phim khi dang hien, tru hop "Xin chờ" */
    private void input() {
        int part = Screen.tappedPart();
        // "Yes" is the left soft key, the fire key or a tap on the left third of the bar.
        boolean yes = keyPressed[10] || keyPressed[5] || part == 1;
        if (dialog == null) {
            currentScreen.onKeyInput();
        } else if (!waiting && (yes || keyPressed[11] || part == 3 || dialogAction == null && pointerPressed)) {
            dialog = null;
            // The action runs after the dialog is cleared, so a dialog the action opens itself
            // stays visible.
            if (yes && dialogAction != null) dialogAction.run();
        }
        clearKeys();
    }

    public final boolean isPointerIn(int x, int y, int w, int h) {
        return pointerX >= x && pointerX < x + w && pointerY >= y && pointerY < y + h;
    }

    public final void clearKeys() {
        // A fresh array resets all twelve flags, so one event never counts as two presses.
        keyPressed = new boolean[12];
        pointerPressed = false;
    }

    /** Cac muc tu start den truoc end nam trong khung nhin */
    public final Range getVisibleRange(int scrollY, int itemHeight, int count, int perRow, int viewHeight) {
        Range r = new Range();
        r.start = scrollY / itemHeight * perRow;
        r.end = Math.min(count, (scrollY + viewHeight + itemHeight - 1) / itemHeight * perRow);
        return r;
    }

    /**
     * Shows a yes/no dialog that runs action on yes; waiting is cleared so the dialog accepts
     * input.
     */
    public final void showConfirm(String text, Action action) {
        dialog = text;
        dialogAction = action;
        waiting = false;
    }

    public final void showMessage(String text) {
        // A null action leaves the dialog with only a close command.
        showConfirm(text, null);
    }

    public final void showWaiting(String text) {
        showConfirm(text, null);
        // The flag is set after showConfirm has reset it.
        waiting = true;
    }

    public final void run() {
        while (true) {
            synchronized (this) {
                // The update runs under the lock, and repaint is called outside it because paint
                // takes the lock itself.
                currentScreen.onUpdate();
            }
            repaint();
            try {
                // The 50 ms pause gives about 20 updates a second.
                Thread.sleep(50);
            } catch (InterruptedException e) {
            }
        }
    }

    protected final synchronized void paint(Graphics g) {
        // The current screen is painted first and any dialog is drawn over it.
        currentScreen.paint(g);
        if (dialog == null) return;
        int h = Screen.lineHeight;
        // The dialog box is five lines tall and centred vertically.
        int y = (screenHeight - 5 * h) / 2;
        UiPainter.drawPanel(g, 5, y, dialogWidth, 5 * h, 0x54bc00, 0x263700, 8);
        // Xuong dong khi chu vuot qua be rong hop
        String line = "", rest = dialog + " ";
        // The trailing space added to rest makes every word, including the last, end at a space.
        // When appending the next word would pass dialogWidth - 10, the line built so far is drawn
        // one line lower and a new line starts.
        for (int i; (i = rest.indexOf(' ')) >= 0; rest = rest.substring(i + 1)) {
            if (g.getFont().stringWidth(line + rest.substring(0, i)) > dialogWidth - 10) {
                TextRenderer.drawString(g, line, screenWidth / 2, y += h, 0xffffff, 0, Graphics.HCENTER);
                line = "";
            }
            line += rest.substring(0, i + 1);
        }
        // The last line is drawn one line below the previous one.
        TextRenderer.drawString(g, line, screenWidth / 2, y + h, 0xffffff, 0, Graphics.HCENTER);
        // A confirm shows "Có" and "Không", a message shows "Đóng", and the wait box shows no
        // commands.
        Screen.paintBar(g, dialogAction != null ? "Có" : null, null,
                        dialogAction != null ? "Không" : waiting ? null : "Đóng");
    }
}
