package lynx.stock.chat.vm.chats.profile;

import android.graphics.Bitmap;

import kik.core.chat.profile.EmojiStatus;
import kik.core.interfaces.PagedSource;

import lynx.stock.chat.vm.IListViewModel;

import rx.Observable;

/**
 * List of theme rows that also exposes the profile photo, emoji status and share actions.
 */
public interface ThemeListViewModel extends IListViewModel<ThemeRowContract> {
   Observable<EmojiStatus> watchEmojiStatus();

   Observable<PagedSource<Bitmap>> watchProfilePicture();

   Observable<Boolean> watchEmojiEnabled();

   void onPhotoTapped();

   void onShareUsername();
}
