package lynx.stock.chat.vm.profile.gridvm;

import com.fenterex.core.domain.groups.model.GroupMembership;
import com.fenterex.core.domain.users.info.UserInfo;

/**
 * Deferred call to onDemoteConfirmed with the view model, user and membership captured at creation.
 * Each run repeats it with those values.
 */
final class DemoteAdminRunnable implements Runnable
{
    private final GroupUserOptionsViewModel viewModel;
    private final UserInfo userInfo;
    private final GroupMembership groupProfile;


    private DemoteAdminRunnable(GroupUserOptionsViewModel viewModel, UserInfo userInfo,GroupMembership groupProfile)
    {
        this.viewModel = viewModel;
        this.userInfo = userInfo;
        this.groupProfile = groupProfile;
    }

    public static Runnable create(GroupUserOptionsViewModel viewModel, UserInfo userInfo,GroupMembership groupProfile)
    {
        return new DemoteAdminRunnable(viewModel,userInfo,groupProfile);
    }

    @Override
    public final void run()
    {
        viewModel.onDemoteConfirmed(userInfo,groupProfile);
    }
}
