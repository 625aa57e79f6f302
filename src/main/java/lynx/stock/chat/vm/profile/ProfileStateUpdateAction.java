/*
 * Wraps AbstractProfileViewModel.updateState as an RxJava Action1, so each emission of a stream
 * makes the profile recompute its state.
 */
package lynx.stock.chat.vm.profile;

import rx.functions.Action1;

final class ProfileStateUpdateAction implements Action1 {

    private final AbstractProfileViewModel profile;

    private ProfileStateUpdateAction(AbstractProfileViewModel profile) {
        this.profile = profile;
    }

    public static Action1 create(AbstractProfileViewModel profile) {
        return new ProfileStateUpdateAction(profile);
    }

    /**
     * The emitted value is ignored.
     */
    @Override
    public final void call(Object o) {
        profile.updateState();
    }
}
