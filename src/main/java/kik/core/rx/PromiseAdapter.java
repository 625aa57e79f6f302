/*
 * Turns event streams and promises into RxJava 1 Observables. fromCallback registers one listener
 * per subscriber in a SubscriptionBag shared by every subscriber of the returned Observable, and
 * unsubscribing removes that listener. fromPromise forwards a promise's result, error and
 * completion to its subscriber.
 */
package kik.core.rx;

import com.fenterex.events.EventListener;
import com.fenterex.events.EventStream;
import com.fenterex.events.Promise;
import com.fenterex.events.PromiseCallback;
import com.fenterex.events.SubscriptionBag;

import rx.Observable;
import rx.Subscriber;

@SuppressWarnings({"PMD.ClassNamingConventions", "rawtypes", "unchecked"})
public final class PromiseAdapter {
  public static <T> Observable<T> fromCallback(final EventStream<T> source) {
    final SubscriptionBag subscriptions = new SubscriptionBag();

    return Observable.create(new Observable.OnSubscribe<T>() {
      @Override
      public void call(final Subscriber<? super T> subscriber) {
        final EventListener listener = SubscriberListener.create(subscriber);

        // The removal action is attached before the listener is added to the bag, so a later
        // unsubscribe has a way to detach this subscriber's listener.
        subscriber.add(rx.subscriptions.Subscriptions.create(RemoveListenerAction.create(subscriptions, source, listener)));

        subscriptions.add(source, listener);
      }
    });
  }

  public static <T> Observable<T> fromPromise(final Promise<T> promise) {
    return Observable.create(new Observable.OnSubscribe<T>() {
      // Set when the promise fails, so the done() callback that follows does not also complete the
      // subscriber after onError.
      boolean done = false;

      @Override
      public void call(final Subscriber<? super T> subscriber) {
        promise.addListener(new PromiseCallback<T>() {
          @Override
          public void succeeded(final T result) {
            if (!subscriber.isUnsubscribed()) {
              subscriber.onNext(result);
            }
          }

          @Override
          public void failed(final Throwable e) {
            done = true;
            if (!subscriber.isUnsubscribed()) {
              subscriber.onError(e);
            }
          }

          @Override
          public void done() {
            if (!done && !subscriber.isUnsubscribed()) {
              subscriber.onCompleted();
            }
          }
        });
      }
    });
  }
}
