/*
 * Offers an unblock entry for one jid. Tapping it records analytics events and asks the roster
 * store to unblock the contact; on failure it shows a cancelable error dialog. attach must run
 * first, since it injects the text provider, conversation lookup, tracker and roster store that
 * onTapped uses.
 */
package lynx.stock.chat.vm.profile;

import com.fenterex.components.CoreComponent;
import com.fenterex.core.network.xmpp.jid.Jid;
import com.fenterex.events.PromiseCallback;
import com.zenlafen.stock.Mixpanel;

import javax.inject.Inject;

import kik.core.datatypes.Contact;
import kik.core.datatypes.MessageList;
import kik.core.datatypes.UserJid;
import kik.core.interfaces.IConversation;
import kik.core.interfaces.RosterStore;
import kik.core.net.StanzaException;

import lynx.stock.R;
import lynx.stock.chat.vm.DialogViewModel;
import lynx.stock.chat.vm.ViewModelHost;

import rx.Observable;

public class UnblockViewModel extends BaseProfileViewModel {
    @Inject
    CutesyTextProvider errorMessages;

    @Inject
    IConversation conversation;

    @Inject
    Mixpanel mixpanel;

    @Inject
    RosterStore service;
    private final Jid jid;

    public UnblockViewModel(Jid jid) {
        this.jid = jid;
    }

    @Override
    public final void attach(CoreComponent component, ViewModelHost host) {
        component.injectUnblockViewModel(this);
        super.attach(component, host);
    }

    @Override
    public final Observable<String> getTitle() {
        return Observable.just(this.getString(R.string.title_unblock));
    }

    @Override
    public final void onTapped() {
        // May be null when no conversation exists. It is still passed on to the roster unblock
        // below.
        MessageList conversation = this.conversation.findConversation(this.jid.toString());
        this.mixpanel.track("Chat Info Unblock Tapped").send();
        // The second event fires only for an existing conversation marked as retained. The first
        // event fires on every tap.
        if (conversation != null && conversation.getConversation().isRetained()) {
            this.mixpanel.track("Retained Chat Unblocked").put("Screen", "Chat Info").includeDefaults().send();
        }

        // Only failure is handled here. A successful unblock triggers nothing from this view model.
        this.service.unblockContact(UserJid.parse(this.jid.toString()), conversation).addListener(new PromiseCallback<Contact>() {
            @Override
            public final void failed(Throwable error) {
                // Default text, kept for any failure that is not a StanzaException.
                String errorText = UnblockViewModel.this.errorMessages.getErrorMessage(103);
                if(error instanceof StanzaException) {
                    StanzaException exception = (StanzaException)error;
                    int errorCode = exception.getErrorCode();
                    switch(errorCode) {
                        case 104:
                            // For this code, the shown text comes from the exception's own error
                            // data instead of the provider.
                            errorText = (String)exception.getErrorData();
                            break;
                        default:
                            // Example: a StanzaException with code 200 shows the provider's
                            // message for 200.
                            errorText = UnblockViewModel.this.errorMessages.getErrorMessage(errorCode);
                            break;
                    }
                }

                // The title is the provider's next exclamation. The OK button has no action
                // attached, and the dialog can be dismissed.
                DialogViewModel dialog = (new DialogViewModel.Builder<>()).title(UnblockViewModel.this.errorMessages.nextExclamation()).message(errorText).cancelable(true).confirmAction(UnblockViewModel.this.getString(R.string.ok), null).build();
                UnblockViewModel.this.getNavigator().showDialog(dialog);
            }
        });
    }
}
