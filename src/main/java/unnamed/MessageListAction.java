/*
 * Opens MessageScreen over the current screen and sets HomeScreen.mode to 0, but only when
 * messages exist. Otherwise it shows a notice.
 */
package unnamed;

final class MessageListAction implements Action {

    MessageListAction(MenuScreen container) {
    }

    public final void run() {
        if (MessageScreen.getInstance().messages.size() > 0) {
            MessageScreen.getInstance().open(main.instance.currentScreen);
            HomeScreen.mode = 0;
        } else {
            main.instance.showMessage("Không có tin nhắn đến");
        }
    }
}
