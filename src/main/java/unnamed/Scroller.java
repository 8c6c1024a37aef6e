/*
 * Geometry of the active list, read by Screen for key moves and taps. reset() puts both shared
 * scroll offsets back to 0.
 */
package unnamed;

final class Scroller {

    int x, y, width, itemHeight, viewHeight, count;

    /**
     * Only the position, width, row height, view height and row count are kept, and count bounds
     * both selection and tapped rows.
     */
    final void setup(int x, int y, int width, int itemHeight, int itemWidth,
                     int contentHeight, int viewWidth, int viewHeight, int count) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.itemHeight = itemHeight;
        this.viewHeight = viewHeight;
        this.count = count;
    }

    final void reset() {
        ScrollState.y = ScrollState.targetY = 0;
    }
}
