package lynx.stock.chat.vm;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.android.volley.VolleyError;
import com.fenterex.cache.KikVolleyImageLoader;
import com.fenterex.cache.SimpleUrlRequest;
import com.fenterex.components.CoreComponent;
import com.fenterex.util.SchedulerUtils;

import javax.inject.Inject;
import javax.inject.Named;

import lynx.stock.util.DisplayFormatUtil;
import lynx.stock.widget.StickerWidget;

import rx.Emitter;
import rx.Observable;
import rx.functions.Action1;

/**
 * Avatar-style image view model. observeBitmap looks for a bitmap in this order: a bitmap already
 * held (given directly or resolved from iconResId), then contentUrl, then null.
 */
public final class ImageViewModel extends BaseViewModel implements AvatarViewModel {

    private final String label;
    private final int size;
    private final Integer iconId;
    private final int quality;
    private int iconResId;

    @Inject
    protected Resources resources;
    
    
    /**
     * iconResId is turned into a bitmap only in attach, so a resource-based instance has no bitmap
     * until it is attached.
     */
    public ImageViewModel(int icon, String label, int size, int badge, int quality) {
        
        this.iconResId = icon;
        this.label = label;
        this.size = size;
        this.iconId = badge;
        this.quality = quality;
    }
    
    /**
     * Bitmap-based instance with fixed size 14 and quality 85; iconResId stays 0, so attach keeps
     * the given bitmap.
     */
    public ImageViewModel(Bitmap bitmap, String label, int badge) {
        
        this.bitmap = bitmap;
        this.label = label;
        this.size = 14;
        this.iconId = badge;
        this.quality = 85;
    }
    
    /**
     * Fields left unset stay 0. clearIcon sets the badge to -1 and useHighQuality sets quality to
     * 90.
     */
    public static final class ImageViewModelBuilder{
        private int iconResId;
        private String label;
        private int size;
        private int iconId;
        private int quality;
        public ImageViewModelBuilder setIconResId(int iconResId) {
            this.iconResId = iconResId;
            return this;
        }

        public ImageViewModelBuilder setLabel(String label) {
            this.label = label;
            return this;
        }

        public ImageViewModelBuilder useDefaultSize() {
            this.size = 14;
            return this;
        }

        public ImageViewModelBuilder clearIcon() {
            this.iconId = -1;
            return this;
        }

        public ImageViewModelBuilder useHighQuality() {
            this.quality = 90;
            return this;
        }

        public ImageViewModel build() {
            return new ImageViewModel(iconResId, label, size, iconId, quality);
        }
    }

    @Override
    public final void attach(CoreComponent component, ViewModelHost navigator) {
        // Injection runs first so that resources is set before the drawable lookup below.
        component.injectImageViewModel(this);
        super.attach(component, navigator);

        // 0 means no resource was given. Only a BitmapDrawable yields a bitmap; other drawable
        // types leave bitmap as it was.
        if (iconResId != 0) {
            Drawable preView = this.resources.getDrawable(iconResId);
            if (preView != null && preView instanceof BitmapDrawable) {
                bitmap = ((BitmapDrawable) preView).getBitmap();
            }
        }

    }

    @Inject
    @Named("ContentImageLoader")
    protected KikVolleyImageLoader imageLoader;
    final String contentUrl = null;
    Bitmap bitmap = null;

    @Override
    public final Observable<Bitmap> observeBitmap() {
        // A bitmap held from a resource or an earlier load is returned without any request.
        if (bitmap != null) {
            return Observable.just(bitmap);
        } else if (DisplayFormatUtil.isNullOrEmpty(contentUrl)){
            return Observable.just((Bitmap) null);
        } else {
            return Observable.create(new Action1<Emitter<Bitmap>>() {
                @Override
                public void call(final Emitter<Bitmap> emitter) {

                    try {
                        // The request is sized to StickerWidget.cellLength on both sides.
                        final SimpleUrlRequest request = SimpleUrlRequest.getSimpleUrlRequest(contentUrl, StickerWidget.cellLength, StickerWidget.cellLength);
                        imageLoader.get(request, new KikVolleyImageLoader.ImageListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                emitter.onNext((Bitmap) null);
                            }

                            @Override
                            public void onResponse(KikVolleyImageLoader.ImageContainer response,
                                          boolean isImmediate) {

                                // An immediate callback with a null bitmap is ignored. A later
                                // callback is passed on even when its bitmap is null.
                                if (response.getBitmap() != null || !isImmediate) {
                                    // Kept so the next observeBitmap call returns it directly.
                                    bitmap = response.getBitmap();
                                    emitter.onNext(response.getBitmap());
                                }

                            }
                        }, StickerWidget.cellLength, StickerWidget.cellLength, false);
                        // Hands the emitter a RequestCanceller, whose a() cancels this request.
                        emitter.setCancellation(RequestCanceller.create(request));

                    } catch (OutOfMemoryError e) {
                        emitter.onError((Throwable) e);
                    }

                }
            },  Emitter.BackpressureMode.BUFFER).subscribeOn(SchedulerUtils.getScheduler());
        }
    }

    @Override
    public final Observable<String> observeName() {
        return Observable.just(label);
    }
    
    @Override
    public final int getSize() {
        return size;
    }

    @Override
    public final Observable<Integer> observeBadge() {
        return Observable.just(iconId);
    }

    @Override
    public final Observable<Integer> observeUnreadCount() {
        return Observable.just(quality);
    }

}
