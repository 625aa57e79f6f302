/*
 * Rx callback that forwards each UserInfo it receives to the owner's showProfilePic.
 */
package lynx.stock.chat.vm.profile;

import com.fenterex.core.domain.users.info.UserInfo;

import rx.functions.Action1;

final class ProfileEventAction implements Action1 {

    private final ProfileInfoViewModel owner;


    private ProfileEventAction(ProfileInfoViewModel owner) {
        this.owner = owner;
    }

    public static Action1 create(ProfileInfoViewModel owner) {
        return new ProfileEventAction(owner);
    }


    @Override
    public final void call(Object userInfo) {
        // An item that is not a UserInfo throws ClassCastException here.
        this.owner.showProfilePic((UserInfo)userInfo);
    }

}
