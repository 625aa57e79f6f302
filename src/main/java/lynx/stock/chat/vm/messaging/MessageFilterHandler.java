/*
 * Gates incoming messages on the sender's contact: a sender with no contact, or one neither in the
 * roster nor trusted, is dropped before the base filter sees the message.
 */
package lynx.stock.chat.vm.messaging;

import kik.core.datatypes.Contact;
import kik.core.datatypes.Message;
import kik.core.rx.PromiseAdapter;

import rx.Observable;

public final class MessageFilterHandler extends BaseMessageFilter {

  @Override
  public final void onMessageReceived(Message message) {
    Contact contact = rosterStore.getContactOrNull(message.getSender(), false);

    boolean flag = true;

    if (contact == null || (!contact.isInRoster() && !contact.isTrusted())) {
      flag = false;
    }

    if (flag) {
      super.onMessageReceived(message);
    }
  }

  @Override
  public final Observable<Boolean> checkAllowed(Message message) {
    Contact contact = rosterStore.getContactOrNull(message.getSender(), false);

    Observable<Boolean> result;

    if (contact != null && (contact.isTrusted() || contact.isInRoster())) {
      Observable<Boolean> allowed = super.checkAllowed(message);

      // Starting with the sender id makes the check emit at once; after that it follows roster
      // change events, mapped to contact identifiers.
      Observable<String> lookupObservable =
          PromiseAdapter.fromCallback(rosterStore.getContactChangeEvents()).map(Contact::getIdentifier).startWith(message.getSender());

      // Only changes for this sender pass, and each is re-read from the roster store so the
      // combiner sees the current contact.
      Observable containedObservable = lookupObservable
          .filter(TextMatchFunc.create(message.getSender())).map(
              LookupFunc.create(this));

      // combineLatest waits for both inputs, then re-evaluates whenever either changes, so the
      // answer can turn false if the sender later leaves the roster.
      result =
          Observable.combineLatest(allowed, containedObservable, BooleanCombiner.getInstance());

    } else {
      result = Observable.just(Boolean.valueOf(false));
    }

    return result;
  }
}
