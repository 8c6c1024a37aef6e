/*
 * Runs the friend list's hide hook, then makes the home screen current.
 */
package unnamed;

final class CloseFriendListAction implements Action {

    private final FriendListScreen owner;

    CloseFriendListAction(FriendListScreen form) {
        this.owner = form;
    }

    public final void run() {
        // The hook runs while the list is still the current screen.
        owner.onHide();
        HomeScreen.getInstance().show();
    }
}
