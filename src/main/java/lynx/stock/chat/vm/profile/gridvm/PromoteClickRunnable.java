package lynx.stock.chat.vm.profile.gridvm;

import com.fenterex.core.domain.groups.model.GroupMembership;
import com.fenterex.core.domain.users.info.UserInfo;

/**
 * The member menu's "promote to admin" item: a deferred call to GroupUserOptionsViewModel.onPromoteClicked
 * with the values captured at creation. Each run repeats the call with the same arguments.
 */
final class PromoteClickRunnable implements Runnable
{
    private final GroupUserOptionsViewModel viewModel;
    private final UserInfo userInfo;
    private final GroupMembership groupProfile;


    private PromoteClickRunnable(GroupUserOptionsViewModel viewModel, UserInfo userInfo,GroupMembership groupProfile)
    {
        this.viewModel = viewModel;
        this.userInfo = userInfo;
        this.groupProfile = groupProfile;
    }

    public static Runnable create(GroupUserOptionsViewModel viewModel, UserInfo userInfo,GroupMembership groupProfile)
    {
        return new PromoteClickRunnable(viewModel,userInfo,groupProfile);
    }

    @Override
    public final void run()
    {
        viewModel.onPromoteClicked(userInfo,groupProfile);
    }
}
