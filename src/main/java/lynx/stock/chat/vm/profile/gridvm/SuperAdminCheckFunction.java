/*
 * Rx Func1 that maps a GroupMembership to the captured view model's isMemberSuperAdmin result.
 */
package lynx.stock.chat.vm.profile.gridvm;

import com.fenterex.core.domain.groups.model.GroupMembership;

final class SuperAdminCheckFunction implements rx.functions.Func1
{
    private final GroupUserOptionsViewModel viewModel;


    private SuperAdminCheckFunction(GroupUserOptionsViewModel viewModel)
    {
        this.viewModel = viewModel;
    }

    public static rx.functions.Func1 create(GroupUserOptionsViewModel viewModel)
    {
        return new SuperAdminCheckFunction(viewModel);
    }

    @Override
    public final Object call( Object memberGroupProfile)
    {
        // The input must be a GroupMembership, or the cast throws ClassCastException.
        return viewModel.isMemberSuperAdmin((GroupMembership)memberGroupProfile);
    }
}
