/*
 * Base view model for one gallery cell, bound to a GalleryItem at a list position. It exposes the
 * cell's stable id, a duration subtitle and a thumbnail; getBitmap turns the loader's image
 * request into a bitmap through ImageRequestMapper and ImageLoadAction. It reads selection state
 * from the shared SelectionModel when the selection experiment is on. Subclasses build a
 * ContentItem in createItem, and loadBitmap runs that off the main thread and forwards the result
 * to selectionSubject.
 */
package lynx.stock.gallery.vm;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.fenterex.cache.KikVolleyImageLoader;
import com.fenterex.components.CoreComponent;
import com.zenlafen.stock.Mixpanel;
import com.elrorel.kik.analytics.IReporter;
import com.elrorel.kik.analytics.group.ChatAlbumEvents;

import javax.inject.Inject;
import javax.inject.Named;

import kik.core.datatypes.messageExtensions.ContentMessage;
import kik.core.interfaces.ExperimentManager;
import kik.core.interfaces.LocalStorage;

import lynx.stock.chat.fragment.KikChatFragment;
import lynx.stock.chat.vm.BaseViewModel;
import lynx.stock.chat.vm.ViewModelHost;
import lynx.stock.gallery.GalleryItem;
import lynx.stock.gallery.IGalleryCursorLoader;
import lynx.stock.gallery.SelectionModel;
import lynx.stock.util.DisplayFormatUtil;
import lynx.stock.util.FeatureExperiments;
import lynx.stock.util.MimeTypes;

import rx.Observable;
import rx.subjects.PublishSubject;

public abstract class AbstractGalleryListItemViewModel extends BaseViewModel implements ListItemViewModel {
    protected final SelectionModel selection;
    protected int position;
    protected GalleryItem item;
    protected IGalleryCursorLoader galleryLoader;
    protected KikChatFragment.Listener listener;
    /**
     * Shared stream that receives the ContentItems loadBitmap builds, through ItemSelectedAction.
     */
    protected PublishSubject<ContentItem> selectionSubject;
    private BitmapFactory.Options decodeOptions;
    @Inject
    protected Mixpanel mixpanel;
    @Inject
    protected LocalStorage session;
    @Inject
    protected com.fenterex.storage.Storage storage;
    @Inject
    protected Resources resources;
    @Inject
    protected ExperimentManager coreService;
    @Inject
    protected IReporter reporter;
    /**
     * Package-visible so ClearSubscriptionsAction can clear it; it is also cleared on detach.
     */
    rx.subscriptions.CompositeSubscription subscriptions;
    @Inject
    @Named("ContentImageLoader")
    protected KikVolleyImageLoader imageLoader;

    public AbstractGalleryListItemViewModel(int position, GalleryItem item, SelectionModel selection, IGalleryCursorLoader galleryLoader,
                                            KikChatFragment.Listener listener,
                                            PublishSubject<ContentItem> selectionSubject,
                                            BitmapFactory.Options decodeOptions,
                                            PublishSubject<Boolean> clearSubscriptions) {
        this.subscriptions = new rx.subscriptions.CompositeSubscription();

        this.position = position;
        this.item = item;
        this.galleryLoader = galleryLoader;
        this.listener = listener;
        this.selection = selection;
        this.selectionSubject = selectionSubject;
        this.decodeOptions = decodeOptions;

        // Each true value on clearSubscriptions cancels this cell's pending loads; false values
        // are ignored.
        clearSubscriptions.subscribe(ClearSubscriptionsAction.create(this));
    }

    @Override
    public final void attach(CoreComponent coreComponent, ViewModelHost viewModelHost) {
        // Fills the fields marked @Inject before the base attach runs.
        coreComponent.injectAbstractGalleryListItemViewModel(this);
        super.attach(coreComponent, viewModelHost);
    }

    @Override
    public final void detach() {
        subscriptions.clear();
        // Once these are null, getItemId returns 0, and getSubtitle and getBitmap emit null,
        // because each checks item or galleryLoader first.
        item = null;
        galleryLoader = null;
        listener = null;
        decodeOptions = null;
        super.detach();
    }

    protected abstract ContentItem createItem(GalleryItem item);

    @Override
    public final long getItemId() {
        // The id is the path's hash widened to long, so equal paths share an id; a missing item or
        // empty path gives 0.
        return item != null && !DisplayFormatUtil.isNullOrEmpty(item.path) ? item.path.hashCode() : 0L;
    }

    @Override
    public final Observable<String> getSubtitle() {
        // Only videos get a subtitle, their duration formatted by MimeTypes; images emit null.
        return item != null && item.video ? Observable.just(MimeTypes.formatDuration(item.duration)) : Observable.just(null);
    }

    @Override
    public final Observable<Bitmap> getBitmap() {
        // The request is wrapped with just and then flatMapped by ImageRequestMapper into an
        // Observable that ImageLoadAction fills from the image loader.
        return item != null && galleryLoader != null ? Observable.just(
                galleryLoader.getImageRequest(item, decodeOptions))
                .flatMap(ImageRequestMapper.create(this))
                : Observable.just(null);
    }

    protected final void loadBitmap(GalleryItem item) {
        // createItem runs on the io scheduler, and its result reaches selectionSubject on that
        // thread. The subscription is kept so detach or a true clear value cancels it.
        subscriptions.add(Observable.fromCallable(LoadImageCallable.create(this, item))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(ItemSelectedAction.create(this)));
    }


    /**
     * Pairs message content with a display label; ItemSelectedAction forwards this type to
     * selectionSubject.
     */
    public static final class ContentItem {
        public final ContentMessage content;
        public final String label;

        public ContentItem(ContentMessage content, String label) {
            this.content = content;
            this.label = label;
        }
    }

    protected final boolean isLandscape() {
        return resources.getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    @Override
    public final Boolean isSelected() {
        // With the selection experiment off, every selection query reports nothing: isSelected
        // false, isSelectionLimitReached false, and an empty badge.
        if (!FeatureExperiments.isSelectionEnabled(coreService)) {
            return false;
        } else {
            return selection.contains(item.name);
        }
    }

    @Override
    public final Boolean isSelectionLimitReached() {
        if (!FeatureExperiments.isSelectionEnabled(coreService)) {
            return false;
        } else {
            // A selected cell never shows the limit as reached; an unselected one does once the
            // size reaches the limit, for example 5 of 5 in multi mode.
            return selection.contains(item.name) ? false : (selection.size() >= selection.limit());
        }
    }

    @Override
    public final String getSelectionBadge() {
        if (!FeatureExperiments.isSelectionEnabled(coreService)) {
            return "";
        } else {
            // positionOf is 1-based, so the first pick shows badge "1"; the -1 of an unselected
            // name gives an empty badge.
            int index = selection.positionOf(item.name);
            if (index > 0)
                return Integer.toString(index);
            else
                return "";
        }
    }

    /**
     * Uses item.path as the asset id, so it must run while an item is bound, before detach.
     */
    protected final void reportEvent(ChatAlbumEvents.Builder builder, boolean isVideo) {
        builder.isVideo(isVideo);
        builder.assetId(item.path);
        reporter.report(builder);
    }
}
