/*
 * Runnable that defers a call to GroupUserOptionsViewModel.onReportClicked, using a user and
 * membership captured at creation. The constructor is private, so create is the only way to build
 * one.
 */
package lynx.stock.chat.vm.profile.gridvm;

import com.fenterex.core.domain.groups.model.GroupMembership;
import com.fenterex.core.domain.users.info.UserInfo;

final class AddMemberRunnable implements Runnable
{
    private final GroupUserOptionsViewModel viewModel;
    private final UserInfo userInfo;
    private final GroupMembership groupProfile;

    private AddMemberRunnable(GroupUserOptionsViewModel viewModel, UserInfo userInfo,GroupMembership groupProfile){
        this.viewModel = viewModel;
        this.userInfo = userInfo;
        this.groupProfile = groupProfile;
    }

    public static Runnable create(GroupUserOptionsViewModel viewModel, UserInfo userInfo,GroupMembership groupProfile){
        return new AddMemberRunnable(viewModel,userInfo,groupProfile);
    }

    @Override
    public final void run() {
        // Each run repeats the same call with the captured arguments, because the fields are final
        // and never cleared.
        viewModel.onReportClicked(userInfo,groupProfile);
    }
}
