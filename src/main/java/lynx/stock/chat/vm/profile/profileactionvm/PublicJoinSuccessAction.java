package lynx.stock.chat.vm.profile.profileactionvm;

import lynx.stock.chat.vm.LabeledActionViewModel;

import rx.functions.Action0;

/**
 * Runs on a successful public join. It calls hideProgressSpinner to match the showProgressSpinner
 * in JoinPublicGroupVm.onTapped, then navigates to a LabeledActionViewModel for groupJid_.
 */
final class PublicJoinSuccessAction
        implements Action0
{
    private final JoinPublicGroupVm vm_;

    private PublicJoinSuccessAction(JoinPublicGroupVm vm)
    {this.vm_ = vm;}

    public static Action0 create(JoinPublicGroupVm vm)
    {
        return new PublicJoinSuccessAction(vm);
    }

    @Override
    public final void call()
    {
        // a join by hashtag was counted as such when asked for (Joined Public Group)
        if (this.vm_.linkKey_ == null)
        {
            this.vm_.mixpanel_.track("Group Link Join Success").includeDefaults().send();
        }
        this.vm_.getNavigator().hideProgressSpinner();
        this.vm_.getNavigator().navigateTo(new LabeledActionViewModel(this.vm_.groupJid_.toString()));
    }
}
