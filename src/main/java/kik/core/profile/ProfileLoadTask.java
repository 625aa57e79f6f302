/*
 * Rx action that stores a profile request and a promise, and when called hands both to
 * ProfileRepository.fetchProfile.
 */
package kik.core.profile;

import com.fenterex.events.Promise;

import kik.core.datatypes.ProfileRequest;
import rx.functions.Action0;

final class ProfileLoadTask implements Action0 {
   private final Promise promise;
   private final ProfileRepository repository;
   private final ProfileRequest request;

   private ProfileLoadTask(ProfileRepository repository, ProfileRequest request, Promise promise) {
      this.repository = repository;
      this.request = request;
      this.promise = promise;
   }

   public static Action0 create(ProfileRepository repository, ProfileRequest request, Promise promise) {
      return new ProfileLoadTask(repository, request, promise);
   }

   @Override
   public final void call() {
      // Each call makes the same fetch again with the same stored promise.
      ProfileRepository.fetchProfile(this.repository, this.request, this.promise);
   }
}
