/*
 * Advances the avatar number held in the owning profile screen's profile.
 */
package unnamed;

final class ChangeAvatarAction implements Action {

    private final ProfileScreen owner;

    ChangeAvatarAction(ProfileScreen form) {
        this.owner = form;
    }

    /** Avatar tiep theo, vong lai 0 */
    public final void run() {
        UserProfile profile = ProfileScreen.getProfile(owner);
        // The result wraps after the last avatar: avatar 5 gives (5 + 1) % 6 = 0.
        profile.avatar = (byte) ((profile.avatar + 1) % 6);
    }
}
