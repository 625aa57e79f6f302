/*
 * Runnable that calls the static UserProfileFragment.refreshUserProfile on the fragment passed to
 * create, so the refresh can be queued.
 */
package lynx.stock.chat.fragment;

final class UserProfileUpdateTask implements Runnable {
    private final UserProfileFragment fragment;

    private UserProfileUpdateTask(UserProfileFragment fragment) {
        this.fragment = fragment;
    }

    public static Runnable create(UserProfileFragment fragment) {
        return new UserProfileUpdateTask(fragment);
    }

    @Override
    public final void run() {
        UserProfileFragment.refreshUserProfile(this.fragment);
    }
}
