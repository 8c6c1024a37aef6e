/*
 * Pop-up main menu with five fixed entries, drawn over the screen it was opened from. open()
 * records that screen, and update and paint are passed on to it so it keeps running underneath.
 * Choosing an entry first makes that screen current again and then runs the entry's action, so any
 * screen or dialog the action opens ends up on top. Up and down wrap around, and a tap inside the
 * list selects a row.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public final class MenuScreen extends Screen implements Action {

    static private MenuScreen ins;
    public static MenuScreen getInstance() {
        return (ins == null) ? (ins = new MenuScreen()) : ins;
    }

    private String[] labels = {"Chơi ngay", "Bạn bè", "Thông tin", "Tin nhắn", "Diễn đàn"};
    /**
     * This array matches labels index for index. The count 5 is also written into the panel size
     * and the wrap and tap arithmetic.
     */
    private Action[] actions = {new WaitAction(this), new FriendListAction(this), new ProfileAction(this),
                                new MessageListAction(this), new ForumPromptAction(this)};
    /**
     * This is null until open() first runs, and run, onUpdate and paint all rely on it.
     */
    private Screen below;

    public MenuScreen() {
        panelWidth = 120;
        // The panel holds five rows of lineHeight + 4 plus a 4 px margin top and bottom;
        // lineHeight 14 gives 5 * 18 + 8 = 98.
        panelHeight = 5 * (lineHeight + 4) + 8;
        panelX = (main.instance.screenWidth - panelWidth) / 2;
        panelY = (main.instance.screenHeight - panelHeight) / 2;
        centerCommand = new Command("Chọn", this);
        // "Đóng" returns to the screen below without running any entry.
        rightCommand = new Command("Đóng", new Action() {
            public final void run() {
                below.show();
            }
        });
    }

    public final void open(Screen below) {
        this.below = below;
        // Each opening starts at the first entry.
        selected = 0;
        show();
    }

    /** "Chọn": tro ve man hinh duoi roi chay muc dang chon */
    public final void run() {
        // The screen below is restored first so a waiting box or a screen shown by the action is
        // not covered by going back afterwards.
        below.show();
        actions[selected].run();
    }

    /** Dong cua danh sach khac khong chon muc menu */
    public final void onItemPressed(int index) {
    }

    public final void onKeyInput() {
        main m = main.instance;
        // Len o dau ve cuoi, xuong o cuoi ve dau
        if (m.keyPressed[2] || m.keyPressed[8]) {
            // Adding 4 mod 5 steps back one row: up from 0 gives 4, and down from 4 gives (4 + 1)
            // % 5 = 0.
            selected = (selected + (m.keyPressed[2] ? 4 : 1)) % 5;
            // The keys are cleared so the base handler below does not move the selection a second
            // time.
            m.clearKeys();
        }
        // The base handler runs the commands; its own tap-to-row step reaches the empty
        // onItemPressed here.
        super.onKeyInput();
        if (m.pointerPressed && m.isPointerIn(panelX, panelY + 4, panelWidth, 5 * (lineHeight + 4))) {
            // For a row, with lineHeight 14, a tap 40 px below panelY gives (40 - 4) / 18 = 2, the
            // third entry.
            selected = (m.pointerY - panelY - 4) / (lineHeight + 4);
        }
    }

    public final void onUpdate() {
        // The screen underneath keeps updating while the menu is open.
        below.onUpdate();
    }

    public final void paint(Graphics g) {
        // The screen below is painted first so the menu panel covers it.
        below.paint(g);
        UiPainter.drawPanel(g, panelX, panelY, panelWidth, panelHeight, 0x54bc00, 0x263700, 8);
        for (int i = 0; i < 5; i++) {
            int y = panelY + 4 + i * (lineHeight + 4);
            if (i == selected) UiPainter.drawHighlight(g, panelX + 4, y, panelWidth - 8, lineHeight + 4);
            TextRenderer.drawString(g, labels[i], panelX + 10, y + 2, 0xffffff, 0, Graphics.LEFT);
        }
        // The base paint draws the command bar last, on top of the panel.
        super.paint(g);
    }
}
