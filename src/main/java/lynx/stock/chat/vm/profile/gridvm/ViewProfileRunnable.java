/*
 * buildMenu creates one instance for each menu it builds, and running it makes a single call with
 * the captured values and holds no other state.
 */
package lynx.stock.chat.vm.profile.gridvm;

import com.fenterex.core.domain.groups.model.GroupMembership;
import com.fenterex.core.domain.users.info.UserInfo;

/**
 * Menu action behind the view-profile item. It passes the user and group captured at menu-build
 * time to openMemberProfile.
 */
final class ViewProfileRunnable implements Runnable {
    private final GroupMembership group;
    private final GroupUserOptionsViewModel viewModel;
    private final UserInfo user;

    private ViewProfileRunnable(GroupUserOptionsViewModel groupUserOptionsViewModel, UserInfo userInfo, GroupMembership groupMembership) {
        this.viewModel = groupUserOptionsViewModel;
        this.user = userInfo;
        this.group = groupMembership;
    }

    public static Runnable create(GroupUserOptionsViewModel groupUserOptionsViewModel, UserInfo userInfo, GroupMembership groupMembership) {
        return new ViewProfileRunnable(groupUserOptionsViewModel, userInfo, groupMembership);
    }

    @Override
    public final void run() {
        // openMemberProfile is not declared in GroupUserOptionsViewModel, so it comes from its
        // superclass.
        this.viewModel.openMemberProfile(this.user, this.group);
    }
}
