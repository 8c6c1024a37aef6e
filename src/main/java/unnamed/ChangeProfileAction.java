/*
 * Copies the text of the profile screen's first three input boxes into its profile, then sends the
 * whole profile to the server.
 */
package unnamed;

final class ChangeProfileAction implements Action {

    private final ProfileScreen owner;

    ChangeProfileAction(ProfileScreen form) {
        this.owner = form;
    }

    public final void run() {
        InputBox[] items = ProfileScreen.getItems(owner);
        UserProfile profile = ProfileScreen.getProfile(owner);
        profile.fullName = items[0].text;
        profile.status = items[1].text;
        profile.mobile = items[2].text;
        // Gender, friend policy and avatar are sent as well, so changes made by the other profile
        // actions are saved here too.
        GameClient.getInstance().saveProfile(profile);
    }
}
