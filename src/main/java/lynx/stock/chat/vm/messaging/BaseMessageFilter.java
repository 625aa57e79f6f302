package lynx.stock.chat.vm.messaging;

import javax.inject.Inject;

import kik.core.datatypes.Message;
import kik.core.interfaces.RosterStore;

import rx.Observable;
import rx.subjects.PublishSubject;

/**
 * Lets through the incoming messages whose sender is not blocked; MessageFilterHandler narrows it to
 * accepted or trusted senders.
 */
public class BaseMessageFilter {
    @Inject
    protected RosterStore rosterStore;

    private final PublishSubject<Message> received = PublishSubject.create();

    /** Passes the message on to the subscribers of getReceived(). */
    public void onMessageReceived(Message message) {
        received.onNext(message);
    }

    public Observable<Message> getReceived() {
        return received;
    }

    /** A message is allowed when its sender is not blocked. */
    public Observable<Boolean> checkAllowed(Message message) {
        return Observable.just(message != null && (rosterStore == null || !rosterStore.isBlocked(message.getSender())));
    }
}
