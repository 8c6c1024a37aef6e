/*
 * Runs only the profile screen's hide hook and makes no other screen current.
 */
package unnamed;

final class CloseProfileAction implements Action {

    private final ProfileScreen owner;

    CloseProfileAction(ProfileScreen form) {
        this.owner = form;
    }

    public final void run() {
        owner.onHide();
    }
}
