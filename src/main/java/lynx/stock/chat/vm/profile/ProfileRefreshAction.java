/*
 * Rx callback that forwards each UserInfo it receives to the owner's showOptions.
 */
package lynx.stock.chat.vm.profile;

import com.fenterex.core.domain.users.info.UserInfo;

import rx.functions.Action1;

final class ProfileRefreshAction implements Action1 {

    private final ProfileInfoViewModel owner;


    private ProfileRefreshAction(ProfileInfoViewModel owner) {
        this.owner = owner;
    }

    public static Action1 create(ProfileInfoViewModel owner) {
        return new ProfileRefreshAction(owner);
    }


    @Override
    public final void call(Object userInfo) {
        // The raw Action1 accepts any Object, so an item that is not a UserInfo throws
        // ClassCastException.
        this.owner.showOptions((UserInfo)userInfo);
    }

}
