package lynx.stock.chat.vm.profile;

import rx.functions.Action1;

/**
 * Ignores the emitted value. Any emission makes the profile call updateState.
 */
final class ProfileRefreshAction2 implements Action1 {

    private final BaseProfileViewModel2 profile;

    private ProfileRefreshAction2(BaseProfileViewModel2 profile) {
        this.profile = profile;
    }

    public static Action1 create(BaseProfileViewModel2 profile) {
        return new ProfileRefreshAction2(profile);
    }

    @Override
    public final void call(Object o) {
        profile.updateState();
    }
}
