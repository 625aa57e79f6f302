/*
 * Keeps the preview's state in behavior subjects, so each binding observer gets the current value
 * as soon as it subscribes. show records the GIF's url, media type and content id, clears the
 * favourite flag, marks the preview shown and starts a load. reload asks the GifLoader and feeds
 * the outcome into the gif, failed and loading subjects. clear drops the url and hides everything.
 * The visibility observables are derived from these subjects.
 */
package lynx.stock.gifs.vm;

import android.graphics.Point;

import com.fenterex.events.PromiseCallback;
import com.zenlafen.stock.Mixpanel;

import javax.inject.Inject;

import kik.core.interfaces.ExperimentManager;

import lynx.stock.gifs.GifLoader;
import lynx.stock.gifs.api.GifResponseData;
import lynx.stock.gifs.view.AnimatedGifDrawable;
import rx.Observable;
import rx.subjects.BehaviorSubject;

/**
 * The GIF tray's preview of one GIF (bound by GifPreviewBinding): loads it through the GifLoader,
 * shows progress while it loads, offers a reload when the load failed, and keeps its favourite state.
 */
public class GifPreviewViewModel {
  @Inject
  protected GifLoader gifLoader;
  @Inject
  protected Mixpanel mixpanel;
  @Inject
  protected ExperimentManager experimentManager;

  private final BehaviorSubject<AnimatedGifDrawable> gif = BehaviorSubject.create();
  private final BehaviorSubject<Boolean> shown = BehaviorSubject.create(false);
  private final BehaviorSubject<Boolean> loading = BehaviorSubject.create(false);
  private final BehaviorSubject<Boolean> failed = BehaviorSubject.create(false);
  private final BehaviorSubject<Boolean> favourited = BehaviorSubject.create(false);
  /**
   * Reads 0x0 until show passes the real size.
   */
  private final BehaviorSubject<Point> gifSize = BehaviorSubject.create(new Point(0, 0));

  private String url;
  private GifResponseData.MediaType mediaType;
  private String contentId;

  /** Shows the GIF at url, of the given size, and starts loading it. */
  public void show(String url, GifResponseData.MediaType mediaType, String contentId, int width, int height) {
    this.url = url;
    this.mediaType = mediaType;
    this.contentId = contentId;
    gifSize.onNext(new Point(width, height));
    favourited.onNext(false);
    shown.onNext(true);
    reload();
  }

  public void reload() {
    // The url is captured at request time, and each callback compares it with the current url, so
    // a load that ends after show moved to another GIF is dropped: after show(A) then show(B), A's
    // result finds "A" not equal to "B". After clear the url is null, so equals is false and the
    // callbacks do nothing.
    final String requested = url;
    // Nothing loads before show has set a url, or while no loader has been injected.
    if (requested == null || gifLoader == null) {
      return;
    }
    // The failure flag is reset before the load begins, so the reload control hides while a retry
    // runs.
    failed.onNext(false);
    loading.onNext(true);
    gifLoader.fetch(requested, mediaType, contentId).addListener(new PromiseCallback<AnimatedGifDrawable>() {
      @Override
      public void succeeded(AnimatedGifDrawable result) {
        if (requested.equals(url)) {
          gif.onNext(result);
        }
      }

      @Override
      public void failed(Throwable error) {
        if (requested.equals(url)) {
          failed.onNext(true);
        }
      }

      @Override
      public void done() {
        if (requested.equals(url)) {
          loading.onNext(false);
        }
      }
    });
  }

  public void clear() {
    url = null;
    gif.onNext(null);
    loading.onNext(false);
    failed.onNext(false);
    shown.onNext(false);
  }

  public void toggle() {
    // getValue cannot be null here, because the subject was created holding false.
    favourited.onNext(!favourited.getValue());
  }

  public Observable<AnimatedGifDrawable> gif() {
    return gif;
  }

  public Observable<Boolean> reloadEnabled() {
    return failed;
  }

  public Observable<Boolean> containerHidden() {
    return shown.map(s -> !s);
  }

  public Observable<Boolean> favouriteToggleHidden() {
    // Hidden when the preview is off or its load failed: shown true and failed false gives false,
    // so the toggle shows.
    return Observable.combineLatest(shown, failed, (s, f) -> !s || f);
  }

  public Observable<Boolean> progressHidden() {
    return loading.map(l -> !l);
  }

  public Observable<Boolean> favourited() {
    return favourited;
  }

  public Observable<Point> gifSize() {
    return gifSize;
  }
}
