/*
 * Suggested-group row whose name, detail, title and avatar, and whose joined, pending and member
 * states, arrive as streams, alongside a plain description and key. It also carries refresh and
 * retry actions, plus loading and empty streams.
 */
package lynx.stock.chat.vm.chats.publicgroups;

import android.graphics.Bitmap;

import kik.core.interfaces.PagedSource;

import rx.Observable;

public interface IPublicGroupSuggestionItemViewModel extends IPublicGroupItemViewModel {
    public Observable<String> getNameStream();
    public Observable<String> getDetailStream();
    public Observable<String> getTitleStream();
    public String getDescription();
    public String getKey();
    public Observable<PagedSource<Bitmap>> getAvatarStream();

    public Observable<Boolean> isJoinedStream();
    public Observable<Boolean> isPendingStream();
    public Observable<Boolean> isMemberStream();

    public void onRefresh();

    public Observable<Boolean> isLoadingStream();
    public void onRetry();
    public Observable<Boolean> isEmptyStream();
}
