/*
 * Table view that shows the table id and whether a game is running, with Menu and table-switch
 * commands. Its TableState is reached through getState by the client's reader thread and by the
 * switch actions.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public final class TableScreen extends Screen {

    static private TableScreen ins;
    public static TableScreen getInstance() {
        return (ins == null) ? (ins = new TableScreen()) : ins;
    }

    private TableState state = new TableState();

    /**
     * This static accessor lets other classes in the package read and change the private state.
     */
    static TableState getState(TableScreen owner) {
        return owner.state;
    }

    public TableScreen() {
        leftCommand = new Command("Menu", new OpenMenuAction(this));
        rightCommand = new Command("Đổi bàn", new TableSwitchAction(this));
    }

    public final void paint(Graphics g) {
        // The shared page painter draws the background, then the base paint adds the command bar.
        HomeScreen.paintPage(g, "Bàn " + state.tableId, state.playing ? "Đang chơi" : "Chờ người chơi");
        super.paint(g);
    }
}
