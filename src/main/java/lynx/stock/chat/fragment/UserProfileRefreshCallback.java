/*
 * Callback that ignores the value it receives and calls UserProfileFragment.refreshProfile on the
 * captured fragment, so any invocation triggers the same refresh.
 */
package lynx.stock.chat.fragment;

import kik.core.util.Callback;

final class UserProfileRefreshCallback implements Callback {
    private final UserProfileFragment fragment;

    private UserProfileRefreshCallback(UserProfileFragment fragment) {
        this.fragment = fragment;
    }

    public static Callback create(UserProfileFragment fragment) {
        return new UserProfileRefreshCallback(fragment);
    }

    @Override
    public final void call(Object value) {
        UserProfileFragment.refreshProfile(this.fragment);
    }
}
