/*
 * Shows a wait message and asks GameClient to join table -1.
 */
package unnamed;

final class WaitAction implements Action {

    WaitAction(MenuScreen container) {
    }

    public final void run() {
        main.instance.showWaiting("Xin chờ");
        GameClient.getInstance().joinTable(-1);
    }
}
