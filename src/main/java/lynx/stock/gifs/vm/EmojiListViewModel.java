package lynx.stock.gifs.vm;

import lynx.stock.chat.vm.IListViewModel;

import rx.Observable;

/** The GIF tray's emoji list, bound to an EmojiRecyclerView. */
public interface EmojiListViewModel extends IListViewModel<GifEmojiViewModel> {
  Observable<Integer> scrollPosition();
}
