/*
 * Reads and updates contact profiles by combining a local ProfileCache with UserService calls,
 * handing fetched profiles out through a keyed request holder. A fetch first lets
 * ContactProfileLoadCallback answer from the cache, then turns fetchUser's reply into a put or
 * fail for the same jid. setBio and setTheme send one field to the server and, on an OK result,
 * rebuild the cached profile with that field changed. Server rejections become specific
 * exceptions. Every cache write in this class goes through cacheProfile, which also puts the
 * profile into pendingRequests.
 */
package kik.core.chat.profile;

import com.fenterex.entity.mobile.EntityService;
import com.fenterex.entity.model.EntityCommon;
import com.fenterex.profile.ProfileService;
import com.fenterex.core.network.xmpp.jid.Jid;
import com.fenterex.events.PromiseCallback;

import java.util.Date;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import kik.core.datatypes.Contact;
import kik.core.net.StanzaException;
import kik.core.util.TimeUtils;
import kik.core.xiphias.UserService;

import rx.Completable;
import rx.Emitter;
import rx.Observable;

public final class ContactProfileRepository implements IContactProfileRepository {

  @Nonnull
  @Override
  public Observable<ContactProfile> fetchContactProfile(@Nonnull Contact contact) {
    return this.fetchProfile(contact.getJid());
  }

  @Nonnull
  @Override
  public Observable<ContactProfile> fetchProfile(@Nonnull Jid jid) {
    // Each call sends its own fetchUser request, even if one for this jid is still outstanding.
    final Observable<ContactProfile> result = pendingRequests.request(jid);
    fetchProfile(jid, result);
    return result;
  }

  @Nonnull
  @Override
  public Completable setBio(@Nonnull Jid jid, @Nullable Bio bio) {
    // Observable.create runs this lambda on each subscription, so nothing is sent until the
    // Completable is subscribed, and each subscription sends a new update.
    Observable<Void> observable = Observable.create((Emitter<Void> emitter) ->
        userService.updateBio(jid, bio).addListener(new PromiseCallback() {
          @Override public void succeeded(Object payload) {
            ProfileService.SetUserProfileResponse response = (ProfileService.SetUserProfileResponse) payload;
            if (response.getResult() != ProfileService.SetUserProfileResponse.Result.OK) {
              // The first FORBIDDEN or moderation reason, in list order, decides the error and
              // other codes are skipped. A non-OK result with no matching reason, including an
              // empty list, ends in the generic error.
              for (ProfileService.RejectionReason reason : response.getRejectionReasonsList()) {
                if (reason.getCode() == ProfileService.RejectionReason.Code.FORBIDDEN) {
                  emitter.onError(new BioForbiddenException());
                  // Returning here keeps the generic error below from also being emitted.
                  return;
                } else if (reason.getCode() == ProfileService.RejectionReason.Code.REJECTED_BIO_BY_MODERATION) {
                  emitter.onError(new BioModerationException());
                  return;
                }
              }
              // default error
              emitter.onError(new Exception("Setting bio failed for unknown reason"));
            } else {
              // update cache
              // Without a cached profile the update starts from an empty one, so regDate and theme
              // end up null.
              ContactProfile existingProfile = profileCache.profileForJid(jid);
              ContactProfile.ContactProfileBuilder builder =
                  (existingProfile == null) ? new ContactProfile.ContactProfileBuilder(jid) :
                      new ContactProfile.ContactProfileBuilder(existingProfile);
              ContactProfile updated = builder.setBio(bio).build();
              // Goes through cacheProfile, so the rebuilt profile reaches pendingRequests as well
              // as the cache.
              cacheProfile(jid, updated);
              emitter.onCompleted();
            }
          }

          @Override public void failed(Throwable throwable) {
            emitter.onError(throwable);
          }
        }
    ), Emitter.BackpressureMode.NONE);
    // The Completable mirrors the observable's completion or error.
    return Completable.fromObservable(observable);
  }

  @Nonnull
  @Override
  public Completable setTheme(@Nonnull Jid jid, @Nullable Theme theme) {
    Observable<Void> observable = Observable.create((Emitter<Void> emitter) ->
        userService.updateTheme(jid, theme).addListener(new PromiseCallback() {
          @Override public void succeeded(Object payload) {
            ProfileService.SetUserProfileResponse response = (ProfileService.SetUserProfileResponse) payload;
            if (response.getResult() != ProfileService.SetUserProfileResponse.Result.OK) {
              // As in setBio, the first forbidden or moderation reason wins; here moderation
              // concerns the background profile pic extension.
              for (ProfileService.RejectionReason reason : response.getRejectionReasonsList()) {
                if (reason.getCode() == ProfileService.RejectionReason.Code.FORBIDDEN) {
                  emitter.onError(new ThemeForbiddenException());
                  return;
                } else if (reason.getCode()
                    == ProfileService.RejectionReason.Code.REJECTED_BACKGROUND_PROFILE_PIC_EXTENSION_BY_MODERATION) {
                  emitter.onError(new ThemeBackgroundImageModerationException());
                  return;
                }
              }
              // default error
              emitter.onError(new Exception("Setting user theme failed for unknown reason"));
            } else {
              // update cache
              ContactProfile existingProfile = profileCache.profileForJid(jid);
              // A cache miss starts from createEmpty, so the stored profile gets an empty bio and
              // a null date alongside the new theme.
              ContactProfile.ContactProfileBuilder builder = (existingProfile == null) ?
                  new ContactProfile.ContactProfileBuilder(jid) :
                  new ContactProfile.ContactProfileBuilder(existingProfile);

              ContactProfile updated = builder.setTheme(theme).build();
              cacheProfile(jid, updated);
              emitter.onCompleted();
            }
          }

          @Override public void failed(Throwable throwable) {
            emitter.onError(throwable);
          }
        }
    ), Emitter.BackpressureMode.NONE);
    return Completable.fromObservable(observable);
  }

  private void fetchProfile(@Nonnull Jid jid, Observable<ContactProfile> promise) {
    userService.fetchUser(jid).addListener(new PromiseCallback() {
      @Override
      public void succeeded(Object response) {
        EntityService.GetUsersResponse usersResponse = (EntityService.GetUsersResponse) response;
        // The counts are checked in order and the first nonzero one wins; retriable ids are
        // handled like not-found ones.
        if (usersResponse.getFailedIdsCount() > 0) {
          pendingRequests.fail(jid, new RequestFailedException(jid));
        } else if (usersResponse.getNotFoundIdsCount() > 0) {
          // When a profile is cached nothing is put, because the load callback already put it when
          // the key was requested.
          if (profileCache.profileForJid(jid) == null) {
            pendingRequests.put(jid, ContactProfile.createEmpty(jid));
          }
        } else if (usersResponse.getRetriableIdsCount() > 0) {
          if (profileCache.profileForJid(jid) == null) {
            pendingRequests.put(jid, ContactProfile.createEmpty(jid));
          }
        } else if (usersResponse.getUsersCount() > 0) {
          // Only the first user entry is read.
          EntityCommon.EntityUser userEntity = usersResponse.getUsers(0);

          Date regDate = null;
          if (userEntity.hasRegistrationElement()) {
            if (userEntity.getRegistrationElement().hasCreationDate()) {
              regDate = TimeUtils.toDate(userEntity.getRegistrationElement().getCreationDate());
            }
          }

          Theme theme = null;
          if (userEntity.hasBackgroundProfilePicExtension()) {
            if (userEntity.getBackgroundProfilePicExtension().hasExtension()) {
              String themeKey = userEntity.getBackgroundProfilePicExtension().getExtension().getTheme().getKey();
              // An unknown key maps to a null name and leaves the theme null.
              Theme.Name themeName = Theme.Name.forKey(themeKey);
              if (themeName != null) {
                theme = new Theme(themeName);
              }
            }
          }

          Bio bio;
          if (userEntity.hasBioElement()) {
            bio = new Bio(userEntity.getBioElement().getText());
          } else {
            bio = new Bio("");
          }

          ContactProfile.ContactProfileBuilder builder = new ContactProfile.ContactProfileBuilder(jid)
              .setBio(bio)
              .setRegDate(regDate)
              .setTheme(theme);
          ContactProfile profile = builder.build();
          // A complete answer both resolves the request and replaces the cached profile.
          cacheProfile(jid, profile);
        } else {
          pendingRequests.fail(jid, new RequestFailedException(jid));
        }
      }

      @Override
      public void failed(Throwable throwable) {
        // Error code 101 gets the not-found fallback. Any other failure fails the request, with
        // non-Exception throwables wrapped because fail takes an Exception.
        if (throwable instanceof StanzaException && ((StanzaException) throwable).getErrorCode() == 101) {
          if (profileCache.profileForJid(jid) == null) {
            pendingRequests.put(jid, ContactProfile.createEmpty(jid));
          }
        } else {
          pendingRequests.fail(jid, throwable instanceof Exception ? (Exception) throwable : new Exception(throwable));
        }
      }
    });
  }

  private void cacheProfile(@Nonnull Jid jid, @Nonnull ContactProfile profile) {
    // Pairs every cache write with a put into pendingRequests, so the value handed to subscribers
    // matches the cached one.
    pendingRequests.put(jid, profile);
    profileCache.storeProfile(jid, profile);
  }

  public ContactProfileRepository(UserService userService, ProfileCache profileCache) {
    this.profileCache = profileCache;
    this.userService = userService;

    // Field initializers have already created pendingRequests by this point, and profileCache is
    // set first because the callback reads it.
    pendingRequests.requestedKeys().subscribe(ContactProfileLoadCallback.create(this));
  }

  /**
   * Package-visible, like profileCache, so ContactProfileLoadCallback can read both.
   */
  final com.github.requestcoalescer.KeyedRequests<Jid, ContactProfile> pendingRequests =
      new com.github.requestcoalescer.KeyedRequests<>();

  final ProfileCache profileCache;
  final UserService userService;


}
