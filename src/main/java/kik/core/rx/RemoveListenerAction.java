/*
 * Wraps the removal of one listener from a SubscriptionBag as an RxJava Action0, so fromCallback
 * can detach the listener when its subscriber unsubscribes.
 */
package kik.core.rx;

import com.fenterex.events.EventListener;
import com.fenterex.events.EventStream;
import com.fenterex.events.SubscriptionBag;

import rx.functions.Action0;

@SuppressWarnings("PMD.ClassNamingConventions")
final class RemoveListenerAction implements Action0 {
  private final SubscriptionBag owner;
  private final EventStream source;
  private final EventListener listener;

  private RemoveListenerAction(
      final SubscriptionBag owner, final EventStream source, final EventListener listener) {
    this.owner = owner;
    this.source = source;
    this.listener = listener;
  }

  public static Action0 create(
      final SubscriptionBag owner, final EventStream source, final EventListener listener) {
    return new RemoveListenerAction(owner, source, listener);
  }

  @Override
  public void call() {
    // Passes the same source and listener that fromCallback added, so the bag can match that
    // registration.
    owner.remove(source, listener);
  }
}
