/*
 * Reports the result of looking up a username to the view model that started it. On success it
 * passes the contact and analytics event captured at creation, not the contact the lookup
 * returned, to AbstractMessageViewModel.onUserFound. On failure it tells a timeout, shown as a
 * hint, apart from any other error, which gets an error dialog naming the username.
 */
package lynx.stock.chat.vm.messaging;

import com.fenterex.events.PromiseCallback;
import com.zenlafen.stock.Mixpanel;

import java.util.concurrent.TimeoutException;

import kik.core.datatypes.Contact;
import kik.core.net.StanzaException;

import lynx.stock.R;
import lynx.stock.chat.vm.DialogViewModel;

/**
 * Handles the lookup of username. Both outcomes first call hideProgressSpinner on the navigator.
 */
final class UserLookupCallback extends PromiseCallback<Contact> {
    final AbstractMessageViewModel viewModel;
    final Contact contact;
    final Mixpanel.EventBuilder event;
    final String username;
    
    UserLookupCallback(final AbstractMessageViewModel viewModel, final Contact contact, final Mixpanel.EventBuilder event, final String username) {
        this.viewModel = viewModel;
        this.contact = contact;
        this.event = event;
        this.username = username;
    }
    
    @Override
    public final void succeeded(final Contact foundContact) {
        this.viewModel.getNavigator().hideProgressSpinner();
        AbstractMessageViewModel.onUserFound(this.viewModel, this.contact, this.event);
    }
    
    @Override
    public final void failed(final Throwable t) {
        this.viewModel.getNavigator().hideProgressSpinner();
        // Stanza error 101 is treated like a timeout
        boolean timedOut;
        // A null or unrelated throwable ends up false on both branches, so it takes the
        // error-dialog path.
        if (t != null && t instanceof TimeoutException) {
            timedOut = true;
        }
        else {
            timedOut = (t instanceof StanzaException && ((StanzaException)t).getErrorCode() == 101);
        }
        // Returning here means a timeout never sends the event; only the error-dialog path records
        // "Destination" as "Invalid" and sends it.
        if (timedOut) {
            this.viewModel.getNavigator().setHint(this.viewModel.resources.getString(R.string.default_stanza_timeout_error));
            return;
        }
        this.viewModel.getNavigator().showDialog(new DialogViewModel.Builder<>().setTitle(this.viewModel.resources.getString(R.string.title_oops)).setMessage(this.viewModel.resources.getString(R.string.couldnt_find_user, this.username)).setPositiveAction(null, null).build());
        this.event.put("Destination", "Invalid");
        this.event.send();
    }
}
