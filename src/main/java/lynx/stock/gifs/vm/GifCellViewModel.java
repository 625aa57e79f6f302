package lynx.stock.gifs.vm;

import android.graphics.drawable.Drawable;

import lynx.stock.chat.vm.IdentifiedViewModel;
import lynx.stock.gifs.view.AnimatedGifDrawable;

import rx.Observable;

/** One GIF cell of the tray's lists: where its media lives, its placeholder, and the loaded GIF. */
public interface GifCellViewModel extends lynx.stock.chat.vm.ComponentLifecycle, IdentifiedViewModel {
  String getMediaUrl();

  String getGifId();

  Drawable getDrawable();

  Observable<AnimatedGifDrawable> observeGif();

  /** The binding's names for the same values. */
  default Observable<AnimatedGifDrawable> gif() {
    return observeGif();
  }

  default Drawable placeholder() {
    return getDrawable();
  }
}
