/*
 * Shows the friend list as a single reused screen drawn over HomeScreen. setFriends stores the
 * caller's vector by reference and sizes the scroll bar and scroller for 40 px rows. setTitle
 * resets the selection, makes HomeScreen the background and current screen, and shows the list.
 * paint draws the background, then only the rows that are in view, with a wide layout above 160 px
 * and a narrow one otherwise. paint, getSelectedFriend and findFriendById all call friends.size(),
 * so setFriends must run before any of them.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public final class FriendListScreen extends Screen {

    static private FriendListScreen ins;
    /**
     * The instance is built on the first call and returned on every later call.
     */
    public static FriendListScreen getInstance() {
        return (ins == null) ? (ins = new FriendListScreen()) : ins;
    }

    /** Danh sach ban dang co */
    private Vector friends = null;
    /**
     * Kept as a field only because the paint loops use it as their row counter.
     */
    private int row;
    /** Goi den man hinh goc */
    private Screen background;

    public byte flag;

    /**
    * Khoi tao
    */
    public FriendListScreen() {
        // All three soft-key actions get this screen, so they can read the selection through it.
        leftCommand = new Command("Menu", new FriendMenuAction(this));
        centerCommand = new Command("Chọn", new SelectFriendAction(this));
        rightCommand = new Command("Thoát", new CloseFriendListAction(this));
    }

    /**
    * Chon muc index; neu muc do dang duoc chon thi thuc hien lenh "Chọn"
    */
    public final void onItemPressed(int index) {
        // A tap on a different row only moves the selection. A second tap on the row that is
        // already selected runs the center "Chọn" command.
        if (index != selected) {
            super.onItemPressed(index);
            return;
        }
        centerCommand.action.run();
    }

    /**
    * Dua mot danh sach ban be vao man hinh
    * va dua ra cac tuy chon
    * copy param: Vector listFriends: danh sach FriendEntry
    */
    public final void setFriends(Vector listFriends) {
        // The old vector goes to Utils.clear before the new one is stored. The new vector is kept
        // itself, not copied, so the caller should not reuse it.
        Utils.clear(friends);
        friends = listFriends;
        // The content height is 40 px per friend. For example, 5 friends give 200 px, against a
        // visible height of screenHeight - 74.
        ScrollBar.getInstance().init(main.instance.screenHeight - 74,
                               40 * friends.size(),
                               ScrollState.y);
        // The scroller gets the same 40 px row height and friend count, so its geometry matches
        // the painted rows.
        main.instance.scroller.setup(20, lineHeight + 25,
                               main.instance.screenWidth - 40, 40,
                               main.instance.screenWidth - 40,
                               40 * friends.size(), main.instance.screenWidth - 40,
                               main.instance.screenHeight - lineHeight * 3 - 20,
                               this.friends.size());
    }

    /**
     * set title
     */
    public final void setTitle(String title) {
        selected = 0;
        // HomeScreen becomes both the painted background and main's current screen before
        // super.show runs.
        background = main.instance.currentScreen = HomeScreen.getInstance();

        // Screens 160 px wide or less give the title the full screen size instead of 40 px less on
        // each axis.
        if (main.instance.screenWidth > 160) {
            UiPainter.getInstance().setTitle(title,
                                   main.instance.screenWidth - 40, main.instance.screenHeight - 40,
                                   Graphics.HCENTER);
        } else UiPainter.getInstance().setTitle(title,
                               main.instance.screenWidth, main.instance.screenHeight,
                               Graphics.HCENTER);

        super.show();
    }

    public final void onHide() {
        Utils.clear(friends);
    }

    /**
    * Cap nhat gia tri ve man hinh
    */
    public final void onUpdate() {
        ScrollBar.getInstance().update(ScrollState.y, ScrollState.targetY);
        // The background is updated too, so the home screen keeps animating behind the list.
        background.onUpdate();
    }

    /**
    * Ve danh sach cac FriendEntry
    */
    public final void paint(Graphics g) {
        g.setClip(0, 0, main.instance.screenWidth, main.instance.screenHeight);
        background.paint(g);
        UiPainter.getInstance().paint(g);

        // Both branches draw the same rows. Only the margins, the width and the scroll bar
        // position differ.
        if (main.instance.screenWidth > 160) {
            int x = 25;
            int y = lineHeight + 25;
            int width = main.instance.screenWidth - 50;
            int height = 36;
            g.translate(0, y);
            g.setClip(0, 0, main.instance.screenWidth, main.instance.screenHeight);
            ScrollBar.getInstance().paint(g, main.instance.screenWidth - 30, 0);
            // Only rows in the returned start..end range are painted.
            Range indexes = main.instance.getVisibleRange(ScrollState.y, 40,
                                    friends.size(),
                                    1, main.instance.screenHeight - 40);
            // The first visible row starts at 40 * start, for example row 3 at 120. The translate
            // by -ScrollState.y then brings it into view.
            y = 40 *indexes.start;
            g.setClip(0, 0, main.instance.screenWidth - 20,
                      main.instance.screenHeight - 50 - lineHeight +
					(main.instance.screenWidth < 150?10:0));
            g.translate(0, -ScrollState.y);
            FriendEntry item;
            for (row = indexes.start; row < indexes.end; row++) {
                // The selected row gets its highlight first and is then painted with the selected
                // flag set to true.
                if (row == selected) {
                    UiPainter.drawHighlight(g, x, y, width, height);
                    item =  (FriendEntry)friends.elementAt(row);
                    item.paint(g, x, y, width, height, true);
                } else {
                    item =  (FriendEntry)friends.elementAt(row);
                    item.paint(g, x, y, width, height, false);
                }
                // Rows advance 40 px but are drawn 36 px tall, which leaves a 4 px gap.
                y += 40;
            }
        } else {

            int x = 5;
            int y = lineHeight;
            int width = main.instance.screenWidth;
            int height = 36;
            g.translate(0, y);
            g.setClip(0, 0, main.instance.screenWidth, main.instance.screenHeight);
            ScrollBar.getInstance().paint(g, main.instance.screenWidth - 5, 0);
            Range indexes = main.instance.getVisibleRange(ScrollState.y, 40,
                                    friends.size(),
                                    1, main.instance.screenHeight - 40);
            y = 40 *indexes.start;
            // Screens under 150 px wide get 10 px more clip height.
            g.setClip(0, 0, main.instance.screenWidth - 5,
                       main.instance.screenHeight - 20 - lineHeight +
					(main.instance.screenWidth < 150?10:0));
            g.translate(0, -ScrollState.y);
            FriendEntry item;
            for (row = indexes.start; row < indexes.end; row++) {
                if (row == selected) {
                    UiPainter.drawHighlight(g, x, y, width, height);
                    item =  (FriendEntry)friends.elementAt(row);
                    item.paint(g, x, y, width, height, true);
                } else {
                    item =  (FriendEntry)friends.elementAt(row);
                    item.paint(g, x, y, width, height, false);
                }
                y += 40;
            }
        }
        // super.paint runs last, so it draws over the list.
        super.paint(g);
    }

    /**
    * Tra ve FriendEntry dang duoc chon.
    * return FriendEntry
    */
    public final FriendEntry getSelectedFriend() {
        // Returns null when the selection is out of range, for example when the list is empty.
        if (selected >= 0 && selected < this.friends.size())
                return (FriendEntry)this.friends.elementAt(this.selected);
        return null;
    }

    /**
     * A linear scan that returns the first entry with a matching userId, or null if none matches.
     */
    public final FriendEntry findFriendById(int userId) {
        int size = friends.size();

        FriendEntry item;
        for (int i = 0; i < size; i ++) {
            item = (FriendEntry)friends.elementAt(i);
            if (item.userId == userId) return item;
        }
        return null;
    }
}
