/*
 * Contract for one suggested-chat row: streams for its picture, title and online status, tap and
 * hide actions, and whether hiding is allowed.
 */
package lynx.stock.chat.vm.chats;

import android.graphics.Bitmap;

import kik.core.interfaces.PagedSource;

import lynx.stock.chat.vm.IdentifiedViewModel;

import rx.Observable;

public interface SuggestedChatItemViewModel extends IdentifiedViewModel {
    Observable<PagedSource<Bitmap>> getProfilePicture();

    Observable<String> getTitle();

    Observable<Boolean> getOnlineStatus();

    void onTap();

    void onHideRequested();

    boolean canHide();
}
