/*
 * Flips the profile's friend policy between 0 and 1 and writes the matching label into the fifth
 * input box.
 */
package unnamed;

final class ChooseFriendPolicyAction implements Action {

    private final ProfileScreen owner;

    ChooseFriendPolicyAction(ProfileScreen form) {
        this.owner = form;
    }

    public final void run() {
        UserProfile profile = ProfileScreen.getProfile(owner);
        // Only 1 maps to 0, so any other stored value becomes 1.
        profile.friendPolicy = (byte) (profile.friendPolicy == 1 ? 0 : 1);
        ProfileScreen.getItems(owner)[4].setText(profile.friendPolicy == 1 ? "Không Đồng ý" : "Đồng ý");
    }
}
