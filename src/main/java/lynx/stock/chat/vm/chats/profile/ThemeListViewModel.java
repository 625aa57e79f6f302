package lynx.stock.chat.vm.chats.profile;

import android.graphics.Bitmap;

import kik.core.chat.profile.EmojiStatus;
import kik.core.interfaces.PagedSource;

import lynx.stock.chat.vm.IListViewModel;

import rx.Observable;

/**
 * List of emoji rows that also exposes the profile photo, the chosen status, save and back.
 */
public interface ThemeListViewModel extends IListViewModel<ThemeRowContract> {
   Observable<EmojiStatus> observeSelectedStatus();

   Observable<PagedSource<Bitmap>> getPictureStream();

   Observable<Boolean> observeNotCurrent();

   void save();

   void handleBack();
}
