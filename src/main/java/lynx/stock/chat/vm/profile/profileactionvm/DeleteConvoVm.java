/*
 * Warning-styled profile row that deletes a conversation after confirmation. A tap shows a dialog
 * whose Delete button runs DeleteConvoAction and whose Cancel button runs NoOpAction. Its
 * visibility follows the UserInfo stream for the conversation jid, which attach fetches from
 * userDomain_. attach must run before observeVisible, since userObservable_ is null until then.
 */
package lynx.stock.chat.vm.profile.profileactionvm;

import com.fenterex.components.CoreComponent;
import com.zenlafen.stock.Mixpanel;

import javax.annotation.Nonnull;
import javax.inject.Inject;

import kik.core.interfaces.IConversation;
import lynx.stock.R;
import lynx.stock.chat.vm.DialogViewModel;
import lynx.stock.chat.vm.ViewModelHost;
import lynx.stock.chat.vm.profile.BaseProfileViewModel;
import lynx.stock.videochat.VideoChatSession;

import com.fenterex.core.domain.users.UserDirectory;
import com.fenterex.core.domain.users.info.UserInfo;
import com.fenterex.core.network.xmpp.jid.Jid;

import rx.Observable;

public class DeleteConvoVm
        extends BaseProfileViewModel
{
    public DeleteConvoVm(@Nonnull Jid conversationJid)
    {
        this.conversationJid_ = conversationJid;
    }

    @Override
    public final void attach(CoreComponent component, ViewModelHost host)
    {
        component.injectDeleteConvoVm(this);
        super.attach(component, host);
        // Fetched only after injection, because the inject call above is what sets userDomain_.
        this.userObservable_ = this.userDomain_.getUserInfo(this.conversationJid_);
    }

    @Override
    public final Observable<String> getTitle()
    {
        return Observable.just(getString(R.string.title_delete_convo));
    }

    @Override
    public final boolean isWarning()
    {
        return true;
    }

    @Override
    public final void onTapped()
    {
        // The confirm action holds this view model and reads its injected services only when
        // Delete is tapped.
        DialogViewModel vm = new DialogViewModel.Builder<>()
                .setTitle(this.resources.getString(R.string.title_delete_convo))
                .setMessage(this.resources.getString(R.string.are_sure_delete_convo))
                .setCancelable(true)
                .setPositiveAction(this.resources.getString(R.string.title_delete), DeleteConvoAction.create(this))
                .setNegativeAction(this.resources.getString(R.string.title_cancel), NoOpAction.instance())
                .build();
        getNavigator().showDialog(vm);
    }

    @Override
    public final Observable<Boolean> observeVisible()
    {
        // The visible flag comes from ExtractValueFunc, which returns isBlocked() for each
        // UserInfo.
        return this.userObservable_.map(ExtractValueFunc.instance());
    }

    @Inject
    Mixpanel mixpanel_;
    @Inject
    VideoChatSession videoChatManager_;
    @Inject
    IConversation conversation;
    @Inject
    UserDirectory userDomain_;
    /**
     * Package-private because DeleteConvoAction reads it to name the conversation to remove.
     */
    Jid conversationJid_;
    /**
     * Null until attach; each observeVisible call maps this same stream.
     */
    private Observable<UserInfo> userObservable_;
}
