/*
 * Connects the observeGif() stream to the load: each subscription calls
 * AbstractGifItemViewModel.loadGif with the wrapped item and that subscriber, so a load starts per
 * subscriber, not when the stream is made.
 */
package lynx.stock.gifs.vm;

import lynx.stock.gifs.view.AnimatedGifDrawable;

import rx.Observable;
import rx.Subscriber;

/** Starts the item's GIF load when the observeGif() stream is subscribed. */
final class GifLoadOnSubscribe implements Observable.OnSubscribe<AnimatedGifDrawable> {
  private final AbstractGifItemViewModel viewModel;

  private GifLoadOnSubscribe(AbstractGifItemViewModel viewModel) {
    this.viewModel = viewModel;
  }

  static GifLoadOnSubscribe create(AbstractGifItemViewModel viewModel) {
    return new GifLoadOnSubscribe(viewModel);
  }

  @Override
  public void call(Subscriber<? super AnimatedGifDrawable> subscriber) {
    AbstractGifItemViewModel.loadGif(viewModel, subscriber);
  }
}
