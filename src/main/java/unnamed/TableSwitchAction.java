/*
 * Moves the player to the table whose tableId is in the owner's state. During play it first asks
 * for confirmation. Otherwise it sets switching, shows a wait message and requests the join.
 */
package unnamed;

final class TableSwitchAction implements Action {

    private final TableScreen owner;

    TableSwitchAction(TableScreen owner) {
        this.owner = owner;
    }

    public final void run() {
        if (TableScreen.getState(this.owner).playing) {
            main.instance.showConfirm("Nếu chuyển sang bàn khác bạn sẽ bị xử thua. Bạn có muốn chuyển?",
                    new ConfirmTableSwitchAction(this));
        } else {
            TableScreen.getState(this.owner).switching = true;
            main.instance.showWaiting("Xin chờ");
            GameClient.getInstance().joinTable(TableScreen.getState(this.owner).tableId);
        }
    }

}
