package lynx.stock.gifs.vm;

import lynx.stock.chat.vm.IListViewModel;

import rx.Observable;

/** A page of GIFs bound to a GifRecyclerView: where it scrolls to and whether it is empty. */
public interface GifListViewModel<ItemViewModel extends GifCellViewModel> extends IListViewModel<ItemViewModel> {
  Observable<Integer> scrollPosition();

  Observable<Boolean> empty();
}
