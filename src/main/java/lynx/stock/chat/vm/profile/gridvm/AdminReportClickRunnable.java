/*
 * Binds a member-menu report action to one user and group membership so it can be passed around as
 * a plain Runnable. create is the only way in, since the constructor is private. run forwards the
 * three captured values unchanged, so onReportClicked decides what to do with them, including any
 * null.
 */
package lynx.stock.chat.vm.profile.gridvm;

import com.fenterex.core.domain.groups.model.GroupMembership;
import com.fenterex.core.domain.users.info.UserInfo;

/**
 * Captures the view model, user and membership at creation. run() hands those same values to
 * onReportClicked without refreshing them.
 */
final class AdminReportClickRunnable implements Runnable
{
    private final GroupUserOptionsViewModel viewModel;
    private final UserInfo userInfo;
    private final GroupMembership groupProfile;


    private AdminReportClickRunnable(GroupUserOptionsViewModel viewModel, UserInfo userInfo,GroupMembership groupProfile)
    {
        this.viewModel = viewModel;
        this.userInfo = userInfo;
        this.groupProfile = groupProfile;
    }

    public static Runnable create(GroupUserOptionsViewModel viewModel, UserInfo userInfo,GroupMembership groupProfile)
    {
        return new AdminReportClickRunnable(viewModel,userInfo,groupProfile);
    }

    @Override
    public final void run()
    {
        viewModel.onReportClicked(userInfo,groupProfile);
    }
}
