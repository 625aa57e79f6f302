/*
 * Contract between a profile screen and its view model. It pairs single-value getters with
 * Observable streams that the view binds to and subscribes to for updates, and adds tap handlers
 * that the view calls. getUsername, isEmojiEnabled and isTrophyCaseVisible each return one current
 * value and do not track later changes.
 */
package lynx.stock.chat.vm.chats.profile;

import android.graphics.Bitmap;

import kik.core.chat.profile.EmojiStatus;
import kik.core.interfaces.PagedSource;

import rx.Observable;

public interface ContactProfileViewContract {
   String getUsername();

   Observable<String> watchUsername();

   Observable<Boolean> watchHasUsername();

   Observable<PagedSource<Bitmap>> getProfilePicture();

   Observable<Boolean> watchEmojiEnabled();

   Observable<Boolean> watchHasTheme();

   Observable<PagedSource<Bitmap>> watchProfilePicture();

   boolean isEmojiEnabled();

   void onPhotoTapped();

   void onShareUsername();

   void onEditProfile();

   void onTrophyTapped();

   void onEmojiStatusTapped();

   Observable<EmojiStatus> watchEmojiStatus();

   void onThemeTapped();

   Observable<String> displayName();

   Observable<Boolean> isProfilePictureVisible();

   Observable<Boolean> isChevronVisible();

   boolean isTrophyCaseVisible();

   void onVerifiedIconClicked();

   void onNameClicked();
}
