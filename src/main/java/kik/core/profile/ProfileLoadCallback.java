/*
 * Promise executor that stores a profile request and its options, and when run hands them,
 * together with the promise it is given, to ProfileRepository.loadProfile.
 */
package kik.core.profile;

import com.fenterex.events.Promise;

import kik.core.datatypes.MessageList;
import kik.core.datatypes.ProfileRequest;

final class ProfileLoadCallback implements Promise.Executor {
   private final boolean forceRefresh;
   private final MessageList token;
   private final ProfileRepository repository;
   private final ProfileRequest request;

   private ProfileLoadCallback(ProfileRepository repository, MessageList token, boolean forceRefresh, ProfileRequest request) {
      this.repository = repository;
      this.token = token;
      this.forceRefresh = forceRefresh;
      this.request = request;
   }

   /**
    * The arguments are stored and nothing runs until onPromise is called.
    */
   public static Promise.Executor create(ProfileRepository repository, MessageList token, boolean forceRefresh, ProfileRequest request) {
      return new ProfileLoadCallback(repository, token, forceRefresh, request);
   }

   @Override
   public final void onPromise(Promise promise) {
      // The stored values are forwarded with the promise last, so loadProfile is in charge of
      // settling it.
      ProfileRepository.loadProfile(this.repository, this.token, this.forceRefresh, this.request, promise);
   }
}
