package lynx.stock.chat.vm.profile.profileactionvm;

import rx.functions.a_2;

final class LeaveGroupAction
        implements a_2
{
    private final LeaveGroupVm vm_;

    private LeaveGroupAction(LeaveGroupVm vm)
    {this.vm_ = vm;}

    public static a_2 create(LeaveGroupVm vm)
    {
        return new LeaveGroupAction(vm);
    }

    // runs once the group has been left
    @Override
    public final void a()
    {
        // Matches the onResume from LeaveGroupAction2; restoreState follows only after the leave
        // completes.
        this.vm_.getNavigator().onPause();
        this.vm_.getNavigator().restoreState();
    }
}
