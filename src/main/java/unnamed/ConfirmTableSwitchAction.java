/*
 * Starts a table switch: it marks the shared table state, shows a wait box and sends a join
 * request for the current table id.
 */
package unnamed;

final class ConfirmTableSwitchAction implements Action {

    ConfirmTableSwitchAction(TableSwitchAction action) {
    }

    public final void run() {
        TableState state = TableScreen.getState(TableScreen.getInstance());
        // While this flag is set, a later game-start reply leaves playing false until the join
        // reply clears both flags.
        state.switching = true;
        main.instance.showWaiting("Xin chờ");
        GameClient.getInstance().joinTable(state.tableId);
    }
}
