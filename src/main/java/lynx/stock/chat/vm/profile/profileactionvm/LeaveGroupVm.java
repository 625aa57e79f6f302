/*
 * Warning-styled profile row for leaving a group. A tap shows a confirmation dialog, and only its
 * Leave button starts LeaveGroupRunnable, which reads this view model's mixpanel_,
 * videoChatManager_ and groupDomain_. Those fields are set in attach, so the row must be attached
 * before the dialog's action runs.
 */
package lynx.stock.chat.vm.profile.profileactionvm;

import com.fenterex.components.CoreComponent;
import com.zenlafen.stock.Mixpanel;

import javax.annotation.Nonnull;
import javax.inject.Inject;

import lynx.stock.R;
import lynx.stock.chat.vm.DialogViewModel;
import lynx.stock.chat.vm.ViewModelHost;
import lynx.stock.chat.vm.profile.BaseProfileViewModel;
import lynx.stock.videochat.VideoChatSession;

import com.fenterex.core.domain.groups.GroupOperations;
import com.fenterex.core.network.xmpp.jid.Jid;

import rx.Observable;

public class LeaveGroupVm
        extends BaseProfileViewModel
{
    public LeaveGroupVm(@Nonnull Jid groupJid)
    {
        this.groupJid = groupJid;
    }

    @Override
    public final void attach(CoreComponent component, ViewModelHost host)
    {
        // Injection comes before super.attach, as in the other rows of this package.
        component.injectLeaveGroupVm(this);
        super.attach(component, host);
    }

    @Override
    public final Observable<String> getTitle()
    {
        return Observable.just(getString(R.string.leave_group));
    }

    @Override
    public final boolean isWarning()
    {
        // A true value marks this row as a warning, as in DeleteConvoVm.
        return true;
    }

    @Override
    public final void onTapped()
    {
        // Cancel gets a null action, so nothing runs for it. Only Leave starts LeaveGroupRunnable.
        DialogViewModel vm = new DialogViewModel.Builder<>()
                .setTitle(getString(R.string.title_leave_convo))
                .setMessage(getString(R.string.are_sure_leave_convo))
                .setCancelable(true)
                .setPositiveAction(getString(R.string.title_leave), LeaveGroupRunnable.create(this))
                .setNegativeAction(getString(R.string.title_cancel), null)
                .build();
        getNavigator().showDialog(vm);
    }

    /**
     * Package-private, like the next two fields, so LeaveGroupRunnable can use them.
     */
    @Inject
    Mixpanel mixpanel_;

    @Inject
    VideoChatSession videoChatManager_;

    @Inject
    GroupOperations groupDomain_;

    /**
     * Package-private so LeaveGroupRunnable can pass it to leaveGroup.
     */
    final Jid groupJid;
}
