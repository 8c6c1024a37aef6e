/*
 * Shows a wait box and sends the profile request (command 3) to the server.
 */
package unnamed;

final class ProfileAction implements Action {

    ProfileAction(MenuScreen container) {
    }

    public final void run() {
        main.instance.showWaiting("Xin chờ");
        GameClient.getInstance().requestProfile();
    }
}
