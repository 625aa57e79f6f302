/*
 * Backs PromiseCompletion.completion. Each subscription adds a listener to the promise and emits
 * true on success or false on failure, so the Single never signals an error.
 */
package kik.core.rx;

import com.fenterex.events.Promise;
import com.fenterex.events.PromiseCallback;

import rx.Single;
import rx.SingleSubscriber;

@SuppressWarnings("PMD.PublicConstructorInNonInstantiatableClass")
final class PromiseOnSubscribe implements Single.OnSubscribe {
  private final Promise promise;

  public void call(final Object subscriber) {
    final SingleSubscriber singleSubscriber = (SingleSubscriber) subscriber;
    promise.addListener(new PromiseCallback() {
      public void succeeded(final Object result) {
        // Nothing is emitted once the subscriber has unsubscribed, and the same check guards the
        // failure branch.
        if (!singleSubscriber.isUnsubscribed()) {
          singleSubscriber.onSuccess(true);
        }
      }
      public void failed(final Throwable throwable) {
        if (!singleSubscriber.isUnsubscribed()) {
          singleSubscriber.onSuccess(false);
        }
      }
    });
  }

  private PromiseOnSubscribe(final Promise promise) {
    this.promise = promise;
  }

  public static Single.OnSubscribe create(final Promise promise) {
    return new PromiseOnSubscribe(promise);
  }
}
