package lynx.stock.chat.vm.profile.profileactionvm;

import rx.functions.Action0;

final class LeaveGroupAction implements Action0 {
    private final LeaveGroupVm leaveGroupItem;

    private LeaveGroupAction(LeaveGroupVm leaveGroupItem) {
        this.leaveGroupItem = leaveGroupItem;
    }

    public static Action0 create(LeaveGroupVm leaveGroupItem) {
        return new LeaveGroupAction(leaveGroupItem);
    }

    // runs once the group has been left
    @Override
    public final void call() {
        // Matches the onResume from LeaveGroupRunnable; restoreState follows only after the leave
        // completes.
        this.leaveGroupItem.getNavigator().onPause();
        this.leaveGroupItem.getNavigator().restoreState();
    }
}
