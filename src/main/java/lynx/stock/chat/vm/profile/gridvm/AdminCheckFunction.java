/*
 * Rx Func1 that maps a GroupMembership to whatever the captured view model's isMemberAdmin returns
 * for it.
 */
package lynx.stock.chat.vm.profile.gridvm;

import com.fenterex.core.domain.groups.model.GroupMembership;

final class AdminCheckFunction implements rx.functions.Func1
{
    private final GroupUserOptionsViewModel viewModel;


    private AdminCheckFunction(GroupUserOptionsViewModel viewModel)
    {
        this.viewModel = viewModel;
    }

    public static rx.functions.Func1 create(GroupUserOptionsViewModel viewModel)
    {
        return new AdminCheckFunction(viewModel);
    }

    @Override
    public final Object call( Object groupInfoUserItems)
    {
        // The input must be a GroupMembership; anything else throws ClassCastException.
        return viewModel.isMemberAdmin((GroupMembership)groupInfoUserItems);
    }
}
