/*
 * Combines a thin scroll thumb with easing of the shared scroll offset. init stores the view and
 * content heights and sets the target. update moves ScrollState.y halfway toward the target on
 * each call. paint draws a thumb whose size and position are proportional.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

final class ScrollBar {

    private static ScrollBar ins;
    static ScrollBar getInstance() {
        return (ins == null) ? (ins = new ScrollBar()) : ins;
    }

    private int viewHeight;
    private int contentHeight;

    final void init(int viewHeight, int contentHeight, int y) {
        this.viewHeight = viewHeight;
        this.contentHeight = contentHeight;
        ScrollState.targetY = y;
    }

    /** Moi lan di nua doan con lai den targetY */
    final void update(int y, int targetY) {
        // From 0 toward 100 the offset moves to 50, 75, 87, 93, 96, 98, 99, and then snaps to 100
        // once the half step rounds to 0.
        ScrollState.y = (targetY - y) / 2 == 0 ? targetY : y + (targetY - y) / 2;
    }

    final void paint(Graphics g, int x, int y) {
        // The thumb is drawn only when the content is taller than the view: view 100, content 400
        // and offset 150 give a thumb 25 px tall, 37 px down.
        if (contentHeight > viewHeight) {
            UiPainter.drawHighlight(g, x, y + ScrollState.y * viewHeight / contentHeight, 4,
                                    viewHeight * viewHeight / contentHeight);
        }
    }
}
