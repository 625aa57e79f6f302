package lynx.stock.chat.vm.messaging;

import kik.core.datatypes.Contact;
import kik.core.datatypes.Message;
import kik.core.rx.PromiseAdapter;

import rx.Observable;

/**
 * Message filter that drops messages from contacts that are neither accepted nor trusted.
 */
public final class MessageFilterHandler extends BaseMessageFilter {

  @Override
  public final void onMessageReceived(Message message) {
    Contact contact = contactManager.getContact(message.getSender(), true);

    boolean flag = true;

    if (!contact.isAccepted() && !contact.isTrusted()) {
      flag = false;
    }

    if (flag) {
      super.onMessageReceived(message);
    }
  }

  @Override
  public final Observable<Boolean> checkAllowed(Message message) {
    Contact contact = contactManager.getContact(message.getSender(), true);

    Observable<Boolean> result;

    // An accepted or trusted contact gets the parent's result combined with contact updates for
    // this sender. BooleanCombiner then requires the contact to be accepted, so being trusted
    // alone yields false there. Every other contact gets false at once.
    if (contact.isTrusted() || contact.isAccepted()) {
      Observable<Boolean> allowed = super.checkAllowed(message);

      Observable lookupObservable =
          PromiseAdapter.fromPromise(contactManager.contactUpdates()).c(message.getSender());

      Observable containedObservable = lookupObservable
          .c(TextMatchFunc.create(message.getSender())).e(
              LookupFunc.create(this));

      result =
          Observable.a(allowed, containedObservable, BooleanCombiner.getInstance());

    } else {
      result = Observable.b(Boolean.valueOf(false));
    }

    return result;
  }
}
