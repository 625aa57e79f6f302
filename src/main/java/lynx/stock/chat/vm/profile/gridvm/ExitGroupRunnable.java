package lynx.stock.chat.vm.profile.gridvm;

import com.fenterex.core.domain.users.info.UserInfo;

/**
 * Captures only the view model and user. run() calls unblockUser with the user, and no membership is
 * involved.
 */
final class ExitGroupRunnable implements Runnable
{
    private final GroupUserOptionsViewModel viewModel;
    private final UserInfo userInfo;


    private ExitGroupRunnable(GroupUserOptionsViewModel viewModel, UserInfo userInfo)
    {
        this.viewModel = viewModel;
        this.userInfo = userInfo;
    }

    public static Runnable create(GroupUserOptionsViewModel viewModel, UserInfo userInfo)
    {
        return new ExitGroupRunnable(viewModel,userInfo);
    }

    @Override
    public final void run()
    {
        viewModel.unblockUser(userInfo);
    }
}
