/*
 * Adapts an RxJava Subscriber to an EventListener. Each event's parameter goes to onNext, the
 * sender is ignored, events after unsubscription are dropped, and the subscriber is never
 * completed or errored.
 */
package kik.core.rx;

import com.fenterex.events.EventListener;

import rx.Subscriber;

@SuppressWarnings("PMD.PublicConstructorInNonInstantiatableClass")
final class SubscriberListener implements EventListener {

  private final Subscriber subscriber;

  @Override
  public void onEvent(final Object sender, final Object parameter) {
    Subscriber s = subscriber;
    if (!s.isUnsubscribed()) {
      //noinspection unchecked
      s.onNext(parameter);
    }
  }

  private SubscriberListener(final Subscriber subscriber) {
    this.subscriber = subscriber;
  }

  public static EventListener create(final Subscriber subscriber) {
    return new SubscriberListener(subscriber);
  }
}
