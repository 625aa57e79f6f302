package lynx.stock.chat.vm.profile.profileactionvm;

import com.elrorel.kik.conference.LeaveReason;

final class LeaveGroupRunnable
        implements Runnable
{
    private final LeaveGroupVm vm_;

    private LeaveGroupRunnable(LeaveGroupVm vm)
    {this.vm_ = vm;}

    public static Runnable create(LeaveGroupVm vm)
    {
        return new LeaveGroupRunnable(vm);
    }

    /**
     * Calls leave with LEFT_GROUP first, then showProgressSpinner before the leave request.
     * LeaveGroupAction or the error handler later calls the matching hideProgressSpinner.
     */
    @Override
    public final void run()
    {
        this.vm_.mixpanel_.track("Chat Info Leave Chat Tapped").send();

        this.vm_.videoChatManager_.leave(LeaveReason.LEFT_GROUP);

        this.vm_.getNavigator().showProgressSpinner();

        this.vm_.getSubscriptions().add(this.vm_.groupDomain_.leaveGroup(this.vm_.groupJid).subscribe(LeaveGroupAction.create(this.vm_), throwable -> this.vm_.getNavigator().hideProgressSpinner()));
    }
}
