/*
 * Rx Func2 that builds a menu-shown event from a GroupMembership by calling the captured view
 * model's createMenuShownEvent.
 */
package lynx.stock.chat.vm.profile.gridvm;

import com.fenterex.core.domain.groups.model.GroupMembership;

final class ViewerFunction implements rx.functions.Func2
{
    private final GroupUserOptionsViewModel viewModel;


    private ViewerFunction(GroupUserOptionsViewModel viewModel)
    {
        this.viewModel = viewModel;
    }

    public static rx.functions.Func2 create(GroupUserOptionsViewModel viewModel)
    {
        return new ViewerFunction(viewModel);
    }

    // Only the membership is used; the second value is ignored.
    @Override
    public final Object call(Object memberGroupProfile, Object ignored)
    {
        // The first argument must be a GroupMembership, or the cast throws ClassCastException. The
        // second may be any value, null included.
        return viewModel.createMenuShownEvent((GroupMembership)memberGroupProfile);
    }
}
