package lynx.stock.gifs.vm;

import com.fenterex.components.CoreComponent;

import lynx.stock.chat.fragment.KikChatFragment;
import lynx.stock.chat.vm.ViewModelHost;
import lynx.stock.gifs.api.GifApiProvider;

/** The GIF tray's trending page: the GIF API's default results, loaded when the page is attached. */
public class GifTrendingResultsViewModel extends GifSearchResultsViewModel implements TrendingListViewModel {

  public GifTrendingResultsViewModel(GifApiProvider gifProvider, KikChatFragment.Callback chatFragmentBinder,
                                     rx.functions.Action1<GifListItemViewModel> listener, Runnable scrollListener) {
    super(gifProvider, chatFragmentBinder, listener, scrollListener);
  }

  @Override
  public void attach(CoreComponent coreComponent, ViewModelHost viewModelHost) {
    super.attach(coreComponent, viewModelHost);
    reload();
  }
}
