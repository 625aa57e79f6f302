/*
 * Rx callback that forwards each UserInfo it receives to the owner's onUserInfo.
 */
package lynx.stock.chat.vm.profile;

import com.fenterex.core.domain.users.info.UserInfo;

import rx.functions.Action1;

final class ProfileUpdateAction implements Action1 {

    private final ProfileInfoViewModel owner;


    private ProfileUpdateAction(ProfileInfoViewModel owner) {
        this.owner = owner;
    }

    public static Action1 create(ProfileInfoViewModel owner) {
        return new ProfileUpdateAction(owner);
    }


    @Override
    public final void call(Object userInfo) {
        // The cast assumes the stream emits UserInfo items. Any other type throws
        // ClassCastException at this point.
        this.owner.onUserInfo((UserInfo)userInfo);
    }

}
