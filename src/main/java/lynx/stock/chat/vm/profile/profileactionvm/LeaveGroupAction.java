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
        // Matches the showProgressSpinner from LeaveGroupRunnable; returnToPreviousScreen follows
        // only after the leave completes.
        this.leaveGroupItem.getNavigator().hideProgressSpinner();
        this.leaveGroupItem.getNavigator().returnToPreviousScreen();
    }
}
