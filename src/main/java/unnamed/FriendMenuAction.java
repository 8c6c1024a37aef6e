/*
 * Opens the main menu on top of whatever screen is current.
 */
package unnamed;

final class FriendMenuAction implements Action {

    FriendMenuAction(FriendListScreen container) {
    }

    public final void run() {
        MenuScreen.getInstance().open(main.instance.currentScreen);
    }
}
