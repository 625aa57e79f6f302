/*
 * Base view model for one gif cell. It holds a placeholder drawable and loads the animated gif
 * through the injected GifLoader only when observeGif is subscribed. On success it swaps the
 * placeholder for the gif's first frame and reports that frame through the frameCallback given by
 * the creator. Subclasses supply getMediaUrl and getGifId, which make up the fetch request. attach
 * must run before any subscription, because injection is what sets gifService.
 */
package lynx.stock.gifs.vm;

import android.graphics.drawable.Drawable;

import com.fenterex.components.CoreComponent;
import com.fenterex.events.PromiseCallback;

import javax.inject.Inject;

import lynx.stock.chat.vm.BaseViewModel;
import lynx.stock.chat.vm.ViewModelHost;
import lynx.stock.gifs.GifLoader;
import lynx.stock.gifs.GifMediaSupport;
import lynx.stock.gifs.api.GifResponseData;
import lynx.stock.gifs.view.AnimatedGifDrawable;

import rx.Observable;
import rx.Subscriber;

public abstract class AbstractGifItemViewModel extends BaseViewModel implements GifCellViewModel {
  private Drawable drawable;
  private rx.functions.Action1<Drawable> frameCallback;
  @Inject
  protected GifLoader gifService;
  protected GifResponseData.MediaType mediaType;

  public AbstractGifItemViewModel(Drawable drawable, rx.functions.Action1<Drawable> frameCallback) {
    this.drawable = drawable;
    this.frameCallback = frameCallback;
    this.mediaType = GifMediaSupport.nanoWebmMediaType;
  }

  @Override
  public final void attach(CoreComponent coreComponent, ViewModelHost viewModelHost) {
    // Injection fills gifService; loadGif dereferences it, so subscribing before attach would
    // throw NullPointerException.
    coreComponent.injectAbstractGifItemViewModel(this);
    super.attach(coreComponent, viewModelHost);
  }

  @Override
  public abstract String getMediaUrl();

  @Override
  public final Drawable getDrawable() {
    return this.drawable;
  }

  @Override
  public final Observable<AnimatedGifDrawable> observeGif() {
    // Loading is deferred until subscription, and Observable.create runs the OnSubscribe once per
    // subscriber.
    return Observable.create(GifLoadOnSubscribe.create(this));
  }

  // Loads the gif, passes its first frame on as the new drawable and emits the loaded gif.
  static void loadGif(final AbstractGifItemViewModel viewModel, final Subscriber<? super AnimatedGifDrawable> subscriber) {
    viewModel.gifService.fetch(viewModel.getMediaUrl(), GifMediaSupport.nanoWebmMediaType, viewModel.getGifId()).addListener(new PromiseCallback() {
      @Override
      public final void succeeded(Object result) {
        AnimatedGifDrawable gifDrawable = (AnimatedGifDrawable) result;
        if (gifDrawable != null) {
          // Frame 0 goes to frameCallback first and is then kept in drawable, so later getDrawable
          // calls return the real frame instead of the placeholder.
          Drawable frame = gifDrawable.getFrame(0);
          viewModel.frameCallback.call(frame);
          viewModel.drawable = frame;
        }
        // onNext fires even for a null result. Only succeeded is overridden here, so this listener
        // emits nothing for a failed fetch and never completes the subscriber.
        subscriber.onNext(gifDrawable);
      }
    });
  }

  @Override
  public abstract String getGifId();
}
