/*
 * Rx Func2 that turns a UserInfo and a GroupMembership into whatever the captured view model's
 * buildMenu returns for them.
 */
package lynx.stock.chat.vm.profile.gridvm;

import com.fenterex.core.domain.groups.model.GroupMembership;
import com.fenterex.core.domain.users.info.UserInfo;

final class MemberMenuFunction implements rx.functions.Func2
{
    private final GroupUserOptionsViewModel viewModel;

    private MemberMenuFunction(GroupUserOptionsViewModel viewModel)
    {
        this.viewModel = viewModel;
    }

    public static rx.functions.Func2 create(GroupUserOptionsViewModel viewModel)
    {
        return new MemberMenuFunction(viewModel);
    }

    @Override
    public final Object call( Object userInfo,  Object groupProfile)
    {
        // The argument order is fixed: the first value must be a UserInfo and the second a
        // GroupMembership. A source combining them must list the user stream first, or the casts
        // throw ClassCastException.
        return viewModel.buildMenu((UserInfo)userInfo, (GroupMembership)groupProfile);
    }
}
