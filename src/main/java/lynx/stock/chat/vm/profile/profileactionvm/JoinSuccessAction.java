package lynx.stock.chat.vm.profile.profileactionvm;

import lynx.stock.chat.vm.LabeledActionViewModel;

import rx.functions.Action0;

/**
 * Runs on a successful join. It first calls hideProgressSpinner to match the earlier
 * showProgressSpinner, then navigates to a LabeledActionViewModel for the group jid string.
 */
final class JoinSuccessAction
        implements Action0
{
    private final JoinGroupLinkVm vm_;

    private JoinSuccessAction(JoinGroupLinkVm vm)
    {this.vm_ = vm;}

    public static Action0 create(JoinGroupLinkVm vm)
    {
        return new JoinSuccessAction(vm);
    }

    @Override
    public final void call()
    {
        this.vm_.mixpanel_.track("Group Link Join Success").includeDefaults().send();
        this.vm_.getNavigator().hideProgressSpinner();
        this.vm_.getNavigator().navigateTo(new LabeledActionViewModel(this.vm_.groupJid.toString()));
    }
}
