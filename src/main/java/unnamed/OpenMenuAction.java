/*
 * Opens the main menu on top of whatever screen is current.
 */
package unnamed;

final class OpenMenuAction implements Action {

    OpenMenuAction(Screen container) {
    }

    public final void run() {
        MenuScreen.getInstance().open(main.instance.currentScreen);
    }
}
