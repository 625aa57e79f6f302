/*
 * Each cell shows a pack's icon and a background that follows a subject holding its selection
 * flag. At attach it subscribes to the tab list's shared selection stream, so any selection clears
 * its flag; detach cancels that subscription and drops the widget and stream references. select
 * moves the widget to the pack's page and then sets the flag.
 */
package lynx.stock.chat.vm.widget;

import android.graphics.Bitmap;

import com.fenterex.cache.KikVolleyImageLoader;
import com.fenterex.cache.SimpleUrlRequest;
import com.android.volley.VolleyError;
import com.fenterex.components.CoreComponent;

import javax.inject.Inject;
import javax.inject.Named;

import kik.core.datatypes.StickerPack;
import kik.core.interfaces.StickerPackStore;
import lynx.stock.R;
import lynx.stock.chat.KikApplication;
import lynx.stock.chat.vm.BaseViewModel;
import lynx.stock.chat.vm.ViewModelHost;
import lynx.stock.widget.StickerWidget;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;

// Provides pack data to one cell of the sticker pack tab bar.

public final class StickerPackCellViewModel extends BaseViewModel implements StickerTabCellViewModel {
  @Inject
  @Named("ContentImageLoader")
  protected KikVolleyImageLoader imageLoader;
  @Inject
  protected StickerPackStore packStore;

  StickerPack pack;
  /**
   * A BehaviorSubject replays its latest flag to new subscribers, so a background bound after a
   * selection still shows the right state; it starts with no value, so nothing is emitted before
   * the first flag.
   */
  rx.subjects.BehaviorSubject<Boolean> isSelectedSubject = rx.subjects.BehaviorSubject.create();
  private IStickerWidgetViewModel widgetViewModel;
  private Observable<Boolean> selectedObservable;
  private Subscription selectedSubscription;

  public StickerPackCellViewModel(StickerPack pack, IStickerWidgetViewModel widgetViewModel, Observable<Boolean> selectedObservable) {
    this.pack = pack;
    this.widgetViewModel = widgetViewModel;
    this.selectedObservable = selectedObservable;
  }

  @Override
  public void attach(CoreComponent component, ViewModelHost host) {
    super.attach(component, host);
    component.injectStickerPackCellViewModel(this);

    selectedSubscription = selectedObservable.subscribe(ClearSelectedAction.create(this));
  }

  @Override
  public void detach() {
    // The null check makes this step do nothing when attach never ran or detach runs twice.
    if (selectedSubscription != null) {
      selectedSubscription.unsubscribe();
      selectedSubscription = null;
    }
    // resetWidget and select need the widget, so they must not be called after detach.
    widgetViewModel = null;
    selectedObservable = null;

    super.detach();
  }

  @Override
  public long getItemId() {
    // The pack's store index serves as the item id.
    return this.pack.getIndex();
  }


  @Override
  public Observable<Bitmap> getIcon() {
    // No pack gives a single null bitmap, the recents pack gives a bundled icon, and any other
    // pack loads its thumbnail at tab-bar size on each subscription.
    return this.pack == null	? Observable.just(null)
		    : this.pack.getPackId().equals("recents") ? Observable.just(KikApplication.getBitmap(R.drawable.ic_recents_inactive))
                : Observable.create(new Observable.OnSubscribe() {
                	@Override
                    public void call(Object subscriber) {
                        Subscriber loadTabImage = (Subscriber) subscriber;

                        try {
                            SimpleUrlRequest imageRequest = SimpleUrlRequest.getSimpleUrlRequest(
                                    pack.getThumbnail(),
                                    StickerWidget.tabLength,
                                    StickerWidget.tabBarHeight);

                                imageLoader.loadImage(imageRequest, new KikVolleyImageLoader.ImageListener() {

                                    @Override
                                    public void onError(VolleyError e) {
                                        // A load error emits null, not an error, so subscribers
                                        // get an empty icon rather than a terminated stream.
                                        loadTabImage.onNext(null);
                                    }

                                    @Override
                                    public void onResponse(KikVolleyImageLoader.ImageContainer imageContainer, boolean isImmediate) {
                                        if(imageContainer.getBitmap() != null || !isImmediate) { //skip an immediate response that has no bitmap yet
                                            loadTabImage.onNext(imageContainer.getBitmap());
                                        }
                                    }
                                }, StickerWidget.tabLength, StickerWidget.tabBarHeight, false);

                        } catch (OutOfMemoryError e) {
                            // Only OutOfMemoryError while building or starting the request is
                            // reported as a stream error.
                            loadTabImage.onError(e);
                        }
                    }
                });
  }

	@Override
	public void resetWidget() {
		widgetViewModel.reset();
	}

	@Override
	public Observable<Integer> getBackgroundResource() {
		return isSelectedSubject.map(SelectedBackgroundMapper.getInstance()).asObservable();
	}

	@Override
	public void select() {
		if(this.pack == null) return;
		// The pack is looked up by name (the store keeps packs by name) and indexed in the visible
		// packs, header included. A pack missing from the store is ignored.
		StickerPack storedPack = packStore.getPack(this.pack.getName());
		if(storedPack == null) return;
		int index = packStore.getVisiblePacks().indexOf(storedPack);
		// If the pack is not among the visible ones, indexOf gives -1 and that value is passed on
		// unchanged.
		widgetViewModel.onPageSelected(index);
		isSelectedSubject.onNext(true);
	}
}
