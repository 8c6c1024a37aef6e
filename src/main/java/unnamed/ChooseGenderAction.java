/*
 * Flips the profile's gender between 0 and 1 and writes the matching label into the fourth input
 * box.
 */
package unnamed;

final class ChooseGenderAction implements Action {

    private final ProfileScreen owner;

    ChooseGenderAction(ProfileScreen form) {
        this.owner = form;
    }

    public final void run() {
        UserProfile profile = ProfileScreen.getProfile(owner);
        profile.gender = (byte) (profile.gender == 1 ? 0 : 1);
        // The label follows the new value: 1 gives "Nữ" and 0 gives "Nam".
        ProfileScreen.getItems(owner)[3].setText(profile.gender == 1 ? "Nữ" : "Nam");
    }
}
