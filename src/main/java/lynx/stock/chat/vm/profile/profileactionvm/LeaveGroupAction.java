package lynx.stock.chat.vm.profile.profileactionvm;

final class LeaveGroupAction implements rx.functions.a_2 {
    private final LeaveGroupActionItemViewModel leaveGroupItem;

    private LeaveGroupAction(LeaveGroupActionItemViewModel leaveGroupItem) {
        this.leaveGroupItem = leaveGroupItem;
    }

    public static rx.functions.a_2 create(LeaveGroupActionItemViewModel leaveGroupItem) {
        return new LeaveGroupAction(leaveGroupItem);
    }

    @Override
    public final void a() {
        LeaveGroupActionItemViewModel.access$6900(this.leaveGroupItem);
    }
}
