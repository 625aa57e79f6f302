/*
 * Supplies an image row's bitmap, label and text styling as observables. A model made from a
 * resource id gets its bitmap on attach, once injection has supplied resources, while the bitmap
 * constructor keeps the given bitmap. observeBitmap emits a held bitmap at once, emits null when
 * there is no bitmap and no content URL, and otherwise loads the URL through the injected image
 * loader and caches the result.
 */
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

public final class ImageViewModel extends BaseViewModel implements ImageTooltipViewModel {

    private final String label;
    private final int textSize;
    private final Integer textColor;
    private final int textWidth;
    private int iconResId;

    @Inject
    protected Resources resources;
    
    
    public ImageViewModel(int icon, String label, int textSize, int textColor, int textWidth) {
        
        // An icon id of 0 makes attach skip the resource lookup.
        this.iconResId = icon;
        this.label = label;
        this.textSize = textSize;
        this.textColor = textColor;
        this.textWidth = textWidth;
    }
    
    /**
     * Bitmap-based instance with fixed text size 14 and text width 85; iconResId stays 0, so attach
     * keeps the given bitmap.
     */
    public ImageViewModel(Bitmap bitmap, String label, int textColor) {
        
        this.bitmap = bitmap;
        this.label = label;
        this.textSize = 14;
        this.textColor = textColor;
        this.textWidth = 85;
    }
    
    /**
     * Fields left unset stay 0. useWhiteText sets the text color to -1 and useTextWidth90 sets the
     * text width to 90.
     */
    public static final class ImageViewModelBuilder{
        private int iconResId;
        private String label;
        private int textSize;
        private int textColor;
        private int textWidth;
        public ImageViewModelBuilder setIconResId(int iconResId) {
            this.iconResId = iconResId;
            return this;
        }

        public ImageViewModelBuilder setLabel(String label) {
            this.label = label;
            return this;
        }

        public ImageViewModelBuilder useDefaultSize() {
            this.textSize = 14;
            return this;
        }

        public ImageViewModelBuilder useWhiteText() {
            this.textColor = -1;
            return this;
        }

        public ImageViewModelBuilder useTextWidth90() {
            this.textWidth = 90;
            return this;
        }

        public ImageViewModel build() {
            return new ImageViewModel(iconResId, label, textSize, textColor, textWidth);
        }
    }

    @Override
    public final void attach(CoreComponent component, ViewModelHost navigator) {
        // Injection runs first because the drawable lookup below reads the injected resources
        // field.
        component.injectImageViewModel(this);
        super.attach(component, navigator);

        if (iconResId != 0) {
            Drawable preView = this.resources.getDrawable(iconResId);
            // Only bitmap drawables can supply a bitmap; any other drawable leaves bitmap null, so
            // observeBitmap falls through to the URL check.
            if (preView != null && preView instanceof BitmapDrawable) {
                bitmap = ((BitmapDrawable) preView).getBitmap();
            }
        }

    }

    @Inject
    @Named("ContentImageLoader")
    protected KikVolleyImageLoader imageLoader;
    final String contentUrl = null;
    /**
     * Package-visible cache filled by the constructor, by attach or by a finished load;
     * observeBitmap checks it first.
     */
    Bitmap bitmap = null;

    @Override
    public final Observable<Bitmap> observeBitmap() {
        // A bitmap already held is emitted at once without a request.
        if (bitmap != null) {
            return Observable.just(bitmap);
        } else if (DisplayFormatUtil.isNullOrEmpty(contentUrl)){
            // Null is emitted as a value, so observers still get one emission when there is
            // nothing to show.
            return Observable.just((Bitmap) null);
        } else {
            // The emitter buffers values produced before downstream requests them, and the load is
            // subscribed on the SchedulerUtils scheduler.
            return Observable.create(new Action1<Emitter<Bitmap>>() {
                @Override
                public void call(final Emitter<Bitmap> emitter) {

                    try {
                        // The request asks for a square StickerWidget.cellLength on each side, and
                        // the same size is passed to the loader below.
                        final SimpleUrlRequest request = SimpleUrlRequest.getSimpleUrlRequest(contentUrl, StickerWidget.cellLength, StickerWidget.cellLength);
                        imageLoader.get(request, new KikVolleyImageLoader.ImageListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                // A failed load emits null instead of an error, so subscribers see
                                // a missing image rather than a failed stream.
                                emitter.onNext((Bitmap) null);
                            }

                            @Override
                            public void onResponse(KikVolleyImageLoader.ImageContainer response,
                                          boolean isImmediate) {

                                // An immediate response without a bitmap is skipped; any later
                                // response, even one with a null bitmap, is stored in bitmap and
                                // emitted.
                                if (response.getBitmap() != null || !isImmediate) {
                                    bitmap = response.getBitmap();
                                    emitter.onNext(response.getBitmap());
                                }

                            }
                        }, StickerWidget.cellLength, StickerWidget.cellLength, false);
                        // Unsubscribing cancels the pending request through RequestCanceller.
                        emitter.setCancellation(RequestCanceller.create(request));

                    } catch (OutOfMemoryError e) {
                        // Running out of memory while starting the load reaches subscribers as an
                        // error.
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
    public final int getTextSize() {
        return textSize;
    }

    @Override
    public final Observable<Integer> observeTextColor() {
        return Observable.just(textColor);
    }

    @Override
    public final Observable<Integer> observeTextWidth() {
        return Observable.just(textWidth);
    }

}
