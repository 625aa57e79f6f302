package lynx.stock.chat.vm.messaging;

import com.fenterex.events.PromiseCallback;
import com.zenlafen.stock.Mixpanel;

import java.util.concurrent.TimeoutException;

import kik.core.datatypes.Contact;
import kik.core.net.StanzaException;

import lynx.stock.R;
import lynx.stock.chat.vm.DialogViewModel;

/**
 * Handles the lookup of val$username. Both outcomes first call onPause on the navigator.
 */
final class AbstractMessageViewModel$5 extends PromiseCallback<Contact> {
    final AbstractMessageViewModel this$0;
    final Contact val$contact;
    final Mixpanel.d val$event;
    final String val$username;
    
    AbstractMessageViewModel$5(final AbstractMessageViewModel this$0, final Contact val$contact, final Mixpanel.d val$event, final String val$username) {
        this.this$0 = this$0;
        this.val$contact = val$contact;
        this.val$event = val$event;
        this.val$username = val$username;
    }
    
    @Override
    public final void succeeded(final Contact contact) {
        // The contact passed in is ignored; the contact and event captured at construction are
        // passed on instead.
        this.this$0.getNavigator().onPause();
        AbstractMessageViewModel.access$6900(this.this$0, this.val$contact, this.val$event);
    }
    
    @Override
    public final void failed(final Throwable t) {
        this.this$0.getNavigator().onPause();
        // Stanza error 101 is treated like a timeout
        boolean b;
        // In the timeout branch only a hint is shown, and the event is not recorded.
        if (t != null && t instanceof TimeoutException) {
            b = true;
        }
        else {
            b = (t instanceof StanzaException && ((StanzaException)t).getErrorCode() == 101);
        }
        if (b) {
            this.this$0.getNavigator().setHint(this.this$0.resources.getString(R.string.default_stanza_timeout_error));
            return;
        }
        // Any other failure, including a null throwable, shows a dialog naming the username and
        // records the event with Destination set to "Invalid".
        this.this$0.getNavigator().showDialog(new DialogViewModel.Builder<>().setTitle(this.this$0.resources.getString(R.string.title_oops)).setMessage(this.this$0.resources.getString(R.string.couldnt_find_user, this.val$username)).setPositiveAction(null, null).build());
        this.val$event.a("Destination", "Invalid");
        this.val$event.b();
    }
}
