package lynx.stock.chat.vm.profile;

import android.graphics.Bitmap;

import kik.core.interfaces.PagedSource;

import lynx.stock.chat.vm.PopupMenuSource;

import rx.Observable;

/**
 * Joins the popup menu and profile contracts, and adds avatar, editability and online streams.
 */
public interface ProfileScreenViewModel extends PopupMenuSource, ProfileViewModel {
    Observable<PagedSource<Bitmap>> observeAvatar();

    Observable<Boolean> observeEditable();

    Observable<Boolean> observeOnline();
}
