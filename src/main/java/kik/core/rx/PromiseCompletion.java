package kik.core.rx;

import com.fenterex.events.Promise;

import rx.Single;

/**
 * Utility methods for Promises.
 */
public final class PromiseCompletion {

  /**
   * Get a {@code Single} that completes when the given Promise is complete. Either way the result
   * will be a boolean value: {@code true} if the Promise has completed successfully or {@code
   * false} if the Promise has failed.
   *
   * @param <T> The type of the Promise value.
   * @param promise The promise to get the completion for.
   * @return A {@code Single} with a value of {@code true} if the Promise has completed
   *        successfully or {@code false} if the Promise has failed.
   */
  public static <T> Single<Boolean> completion(final Promise<T> promise) {
    // This Single only ever succeeds: a failed Promise maps to false rather than an error, so
    // subscribers need no error handler.
    return Single.create(PromiseOnSubscribe.create(promise));
  }
}
