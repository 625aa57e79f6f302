/*
 * Backs the profile action that adds a jid as a contact. attach injects the roster store and runs
 * the base attach. The title is a fixed string, and the item always reports itself as highlighted.
 * A tap shows a progress spinner, then listens on the roster promise. Failure and completion are
 * handled in separate callbacks.
 */
package lynx.stock.chat.vm.profile.profileactionvm;

import com.fenterex.components.CoreComponent;
import com.fenterex.core.network.xmpp.jid.Jid;
import com.fenterex.events.PromiseCallback;

import javax.annotation.Nonnull;
import javax.inject.Inject;

import kik.core.datatypes.UserJid;
import kik.core.interfaces.RosterStore;

import lynx.stock.R;
import lynx.stock.chat.vm.DialogViewModel;
import lynx.stock.chat.vm.ViewModelHost;
import lynx.stock.chat.vm.profile.BaseProfileViewModel;

import rx.Observable;

/**
 * "Add" on the profile of someone not yet among one's contacts: a tap adds the jid to the
 * roster on the server; a failure shows the network dialog.
 */
public class AddFriendVm extends BaseProfileViewModel {
    @Inject
    RosterStore rosterStore;
    final Jid jid;

    public AddFriendVm(@Nonnull Jid jid) {
        this.jid = jid;
    }

    @Override
    public final void attach(CoreComponent component, ViewModelHost host) {
        component.injectAddFriendVm(this);
        super.attach(component, host);
    }

    @Override
    public final Observable<String> getTitle() {
        return Observable.just(getString(R.string.title_add_friend));
    }

    @Override
    public final boolean isHighlighted() {
        return true;
    }

    @Override
    public final void onTapped() {
        getNavigator().showProgressSpinner();
        // The jid is reparsed from its string form because the roster store takes a UserJid rather
        // than a Jid.
        this.rosterStore.addContact(UserJid.parse(this.jid.toString())).addListener(new PromiseCallback<Object>() {
            @Override
            public void failed(Throwable error) {
                // The dialog has only a negative OK button with no handler, so tapping it just
                // closes the dialog. This callback does not touch the spinner.
                DialogViewModel dialog = new DialogViewModel.Builder().setTitle(getString(R.string.title_network_unavailable))
                        .setMessage(getString(R.string.no_network_alert)).setCancelable(true).setNegativeAction(getString(R.string.ok), null).build();
                getNavigator().showDialog(dialog);
            }

            @Override
            public void done() {
                // Hiding the spinner here pairs with the showProgressSpinner call at the start of
                // onTapped.
                getNavigator().hideProgressSpinner();
            }
        });
    }
}
