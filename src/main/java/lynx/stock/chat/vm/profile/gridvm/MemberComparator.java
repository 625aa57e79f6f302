package lynx.stock.chat.vm.profile.gridvm;

import com.fenterex.core.domain.groups.model.GroupMembership;
import com.fenterex.core.domain.users.info.UserInfo;

/**
 * Argument order matters: the first value must be a UserInfo and the second a GroupMembership, or
 * the casts throw.
 */
final class MemberComparator implements rx.functions.Func2
{
    private final GroupUserOptionsViewModel viewModel;

    private MemberComparator(GroupUserOptionsViewModel viewModel)
    {
        this.viewModel = viewModel;
    }

    public static rx.functions.Func2 create(GroupUserOptionsViewModel viewModel)
    {
        return new MemberComparator(viewModel);
    }

    @Override
    public final Object call( Object userInfo,  Object groupProfile)
    {
        Object groupProfile_val = viewModel.buildMenu((UserInfo)userInfo, (GroupMembership)groupProfile);
        return groupProfile_val;
    }
}
