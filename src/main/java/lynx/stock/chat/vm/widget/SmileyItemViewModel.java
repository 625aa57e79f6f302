/*
 * Backs one smiley cell of the media tray, holding a StickerStore.StickerItem and exposing its
 * image, indicator background, checked state and visibility as Rx observables. attach must run
 * first: it injects the store, loader, storage and resources. It then wires subscriptions so that
 * store events rebuild the item, each item updates the enabled and loading flags, and the flags
 * pick the indicator. drawableObservable turns each item into an image. select installs the
 * sticker and reports it on a subject passed in by the caller.
 */
package lynx.stock.chat.vm.widget;

import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.android.volley.VolleyError;
import com.fenterex.cache.KikVolleyImageLoader;
import com.fenterex.cache.MediaTraySmileyImageRequest;
import com.fenterex.components.CoreComponent;

import javax.inject.Inject;
import javax.inject.Named;

import kik.core.interfaces.LocalStorage;
import lynx.stock.R;
import lynx.stock.chat.KikApplication;
import lynx.stock.chat.vm.BaseViewModel;
import lynx.stock.chat.vm.ViewModelHost;
import lynx.stock.chat.presentation.MediaTrayPresenterImpl;
import lynx.stock.util.ErrorLogger;

import com.zenlafen.stock.sticker.ResourceSticker;
import com.zenlafen.stock.sticker.Sticker;
import com.zenlafen.stock.sticker.StickerStore;

import rx.Emitter;
import rx.Observable;
import rx.subjects.BehaviorSubject;
import rx.subjects.PublishSubject;

public class SmileyItemViewModel extends BaseViewModel implements ISmileyItemViewModel {
    private enum IndicatorBackgroundEnum {
        NULL,
        UNSEEN,
        UNUSED,
    }

    /**
     * Replaced when the store emits an event for this sticker id and cleared by detach;
     * getSticker, select and preview read it.
     */
    StickerStore.StickerItem selection;

    private MediaTrayPresenterImpl.Presenter presenter;

    /**
     * Passed in by the caller: select publishes the installed sticker on it and deselect publishes
     * null.
     */
    private PublishSubject<Sticker> removalSubject;
    /**
     * Seeded by the constructor, so drawableObservable and the selection subscription in attach
     * get the current item as soon as they subscribe.
     */
    BehaviorSubject<StickerStore.StickerItem> selectionSubject = BehaviorSubject.create();
    private BehaviorSubject<Boolean> checkedSubject = BehaviorSubject.create(false);
    BehaviorSubject<Boolean> enabledSubject = BehaviorSubject.create(false);
    BehaviorSubject<Boolean> loadingSubject = BehaviorSubject.create(false);
    /**
     * Not a BehaviorSubject, so a visibility value reaches only current subscribers and is never
     * replayed.
     */
    private PublishSubject<Boolean> visibilitySubject = PublishSubject.create();
    /**
     * Drawable resource id of the indicator background; it is 0 whenever the indicator is NULL.
     */
    BehaviorSubject<Integer> indicatorSubject = BehaviorSubject.create(0);

    @Inject
    protected StickerStore stickerManager;

    @Inject
    @Named("ContentImageLoader")
    protected KikVolleyImageLoader imageLoader;

    @Inject
    protected LocalStorage userManager;

    @Inject
    protected Resources resources;

    SmileyItemViewModel(StickerStore.StickerItem selection, MediaTrayPresenterImpl.Presenter presenter, PublishSubject<Sticker> removalSubject) {
        this.selection = selection;
        this.presenter = presenter;
        this.removalSubject = removalSubject;

        selectionSubject.onNext(selection);
    }

    @Override
    public long getListItemId() {
        return 0;
    }

    final void attachComponent(CoreComponent component, ViewModelHost host) {
        super.attach(component, host);
        component.injectSmileyItemViewModel(this);
    }

    @Override
    public void attach(CoreComponent component, ViewModelHost host) {
        attachComponent(component, host);

        // Enabled and loading gives UNSEEN, enabled alone gives UNUSED, and anything else gives
        // NULL. For example, enabled=true with loading=false picks UNUSED and the grey
        // notification drawable. Both flags start false, so the first result is NULL and 0.
        getSubscriptions().add(Observable.combineLatest(enabledSubject, loadingSubject, (enabled, loading) -> {
            IndicatorBackgroundEnum indicator = IndicatorBackgroundEnum.NULL;
            if (enabled && loading) {
                indicator = IndicatorBackgroundEnum.UNSEEN;
            } else if (enabled) {
                indicator = IndicatorBackgroundEnum.UNUSED;
            }

            return indicator;
        }
        ).subscribe(indicator -> {
            Integer background;
            switch (indicator) {
                case UNSEEN:
                    background = R.drawable.smiley_tray_notification;
                    break;
                case UNUSED:
                    background = R.drawable.smiley_tray_notification_grey;
                    break;
                default:
                    background = 0;
                    break;
            }
            indicatorSubject.onNext(background);
        }));

        // Rebuild the selection whenever the store reports a change to this sticker
        getSubscriptions().add(stickerManager.getStickerEvents().filter(sticker -> sticker.getId().equals(selection.getSticker().getId()))
                .subscribe(sticker -> {
                    // The tray state and this sticker's state come from userManager, and the
                    // sticker's own state comes from the event.
                    selection = new StickerStore.StickerItem(sticker, userManager.getSmileyTrayState(),
                            userManager.getSmileyState(sticker.getId()), sticker.getState());
                    selectionSubject.onNext(selection);
                }));

        // Subscribed after the indicator pipeline, so the replayed current item updates both
        // flags, and through them the indicator, right away.
        getSubscriptions().add(selectionSubject.subscribe(value -> {
            enabledSubject.onNext(value.isEnabled());
            loadingSubject.onNext(selection.isLoading());
        }));
    }

    @Override
    public final void detach() {
        // Once these are cleared, preview does nothing, deselect skips its publish and
        // getPresenter returns null.
        presenter = null;
        selection = null;
        removalSubject = null;

        super.detach();
    }

    @Override
    public final Observable<Drawable> drawableObservable() {
        // Each selection change starts a new load. switchMap drops earlier loads, so only the
        // newest selection's result arrives.
        return selectionSubject.switchMap(value -> {
            return createDrawable(value.getSticker());
        }).asObservable();
    }

    private Observable<Drawable> createDrawable(Sticker sticker) {
        Observable<Drawable> observable;
        // With no loader, or no sticker on the current selection rather than on the argument, the
        // result is one null drawable.
        if (imageLoader != null && selection.getSticker() != null) {
            // Bundled smileys are drawn from resources; anything else goes through the image loader
            if (sticker instanceof ResourceSticker) {
                int resourceId = ((ResourceSticker) sticker).getResourceId();
                // An id of 0, or a lookup that throws NotFoundException (which is logged), falls
                // through to the loader path.
                if (resourceId != 0) {
                    try {
                        return Observable.just(resources.getDrawable(resourceId));
                    } catch (Resources.NotFoundException e) {
                        ErrorLogger.logThrowable(e);
                    }
                }
            }
            observable = Observable.create(emitter -> {
                // The request's own callbacks are empty and its sizes 0; the result arrives
                // through the listener given to imageLoader.get, which asks for 35dp by 35dp.
                MediaTraySmileyImageRequest request = MediaTraySmileyImageRequest.getMediaTraySmileyRequest(
                        sticker.getResourceUrl(), response -> { }, 0, 0, error -> { });
                imageLoader.get(request, new KikVolleyImageLoader.ImageLoadedListener() {
                    @Override
                    public void onError(VolleyError error) {
                        // Emits null and then the error, so a subscriber sees an empty image
                        // before the failure.
                        emitter.onNext(null);
                        emitter.onError(error);
                    }

                    @Override
                    public void onImageLoaded(KikVolleyImageLoader.ImageContainer container, boolean isImmediate) {
                        // An immediate callback without a bitmap is ignored so a later one can
                        // deliver; a non-immediate callback emits and completes even without a
                        // bitmap.
                        if (container.getBitmap() != null || !isImmediate) {
                            emitter.onNext(new BitmapDrawable(container.getBitmap()));
                            emitter.onCompleted();
                        }
                    }
                }, KikApplication.dipToPixels(35.0F), KikApplication.dipToPixels(35.0F), true);
            }, Emitter.BackpressureMode.NONE);
        } else {
            observable = Observable.just(null);
        }
        return observable;
    }

    @Override
    public Observable<Integer> indicatorObservable() {
        return indicatorSubject.asObservable();
    }

    @Override
    public final Observable<Boolean> visibilityObservable() {
        return visibilitySubject.asObservable();
    }

    @Override
    public final Observable<Boolean> checkedObservable() {
        return checkedSubject.asObservable();
    }

    @Override
    public void select() {
        // Installs and commits before announcing on removalSubject and checking this item;
        // selection and removalSubject must still be set, so this is for use before detach.
        stickerManager.install(selection.getSticker());
        stickerManager.commit();
        removalSubject.onNext(selection.getSticker());
        checkedSubject.onNext(true);
    }

    @Override
    public final void preview() {
        if (presenter != null) {
            presenter.showSticker(selection.getSticker());
        }
    }

    @Override
    public final void deselect() {
        // After detach removalSubject is null, so only the checked state is cleared.
        if (removalSubject != null) {
            removalSubject.onNext(null);
        }
        checkedSubject.onNext(false);
    }

    @Override
    public final MediaTrayPresenterImpl.Presenter getPresenter() {
        return presenter;
    }

    @Override
    public final Sticker getSticker() {
        return selection.getSticker();
    }

    @Override
    public final void setVisible(boolean visible) {
        visibilitySubject.onNext(visible);
        // Hiding unchecks the item; showing leaves checked as it was.
        if (!visible) {
            checkedSubject.onNext(false);
        }
    }
}
