/*
 * Wraps a remove-member click in a Runnable so a menu item can hold it. The only way to create one
 * is through create, because the constructor is private. The user and membership are fixed at
 * creation, so every run asks to remove the same member from the same captured group state.
 */
package lynx.stock.chat.vm.profile.gridvm;

import com.fenterex.core.domain.groups.model.GroupMembership;
import com.fenterex.core.domain.users.info.UserInfo;

/**
 * Deferred call to GroupUserOptionsViewModel.onRemoveClicked with the values captured at creation. Each
 * run repeats the call with the same arguments.
 */
final class RemoveClickRunnable implements Runnable
{
    private final GroupUserOptionsViewModel viewModel;
    private final UserInfo userInfo;
    private final GroupMembership groupProfile;


    private RemoveClickRunnable(GroupUserOptionsViewModel viewModel, UserInfo userInfo,GroupMembership groupProfile)
    {
        this.viewModel = viewModel;
        this.userInfo = userInfo;
        this.groupProfile = groupProfile;
    }

    public static Runnable create(GroupUserOptionsViewModel viewModel, UserInfo userInfo,GroupMembership groupProfile)
    {
        return new RemoveClickRunnable(viewModel,userInfo,groupProfile);
    }

    @Override
    public final void run()
    {
        viewModel.onRemoveClicked(userInfo,groupProfile);
    }
}
