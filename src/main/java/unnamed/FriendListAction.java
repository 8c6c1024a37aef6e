/*
 * Shows a wait box and sends the friend-list request (command 2) to the server.
 */
package unnamed;

final class FriendListAction implements Action {

    FriendListAction(MenuScreen container) {
    }

    public final void run() {
        main.instance.showWaiting("Xin chờ");
        GameClient.getInstance().requestFriends();
    }
}
