/*
 * An image view that shows bitmaps cropped into a circle, with an optional placeholder taken from
 * XML. Each new bitmap starts a transition from the previous one. circular can be switched off,
 * directly or through the isCircular binding, and bitmaps are then shown uncropped; setCircular
 * re-applies the current bitmap so the change appears at once.
 */
package lynx.stock.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.databinding.BindingAdapter;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.fenterex.util.ObservableUtils;

import lynx.stock.R;
import lynx.stock.util.ErrorLogger;

import rx.Observable;

public class CircleCroppedImageView extends AppCompatImageView {
    private Bitmap defaultBitmap;
    private CircularBitmapDrawable circularDrawable;
    private boolean circular = true;
    private Bitmap bitmap;

    @BindingAdapter({"isCircular"})
    public static void bindCircular(CircleCroppedImageView view, Observable<Boolean> circularObservable) {
        // Each value the observable emits is applied through setCircular;
        // ObservableUtils.bindToView handles the subscription itself.
        ObservableUtils.bindToView(R.attr.isCircular, view::setCircular, view, circularObservable);
    }

    public CircleCroppedImageView(Context context) {
        super(context);
        init(context, null);
    }

    public CircleCroppedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public CircleCroppedImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // Views created without attributes, including through the one-argument constructor, get no
        // placeholder, so defaultBitmap and circularDrawable stay null.
        if (context == null || attrs == null) {
            return;
        }

        TypedArray imageAttr = context.obtainStyledAttributes(attrs, R.styleable.LazyLoadingImage);
        Drawable placeholderSource = null;
        try {
            // An out-of-memory error while loading the placeholder is logged, and the view carries
            // on without one.
            placeholderSource = imageAttr.getDrawable(0);
        } catch (OutOfMemoryError e) {
            ErrorLogger.logThrowable(e);
        }
        imageAttr.recycle();

        if (placeholderSource != null) {
            // The placeholder must be a bitmap drawable; any other drawable type throws
            // ClassCastException here.
            BitmapDrawable bitmapDrawable = (BitmapDrawable) placeholderSource;
            this.circularDrawable = new CircularBitmapDrawable(bitmapDrawable.getBitmap(), null);
            this.circularDrawable.setCallback(this);
            this.defaultBitmap = this.circularDrawable.getCroppedBitmap();
        }
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        final Bitmap originalBm = this.bitmap;
        this.bitmap = bm;

        // The placeholder appears only when there was no previous bitmap and none is given. bitmap
        // is then set to the placeholder's cropped version, so the next call transitions from it.
        if (originalBm == null && bm == null) {
            this.bitmap = this.defaultBitmap;
            setImageDrawable(this.circularDrawable);
            return;
        }

        // With circular off, the bitmap is shown uncropped and with no transition.
        if (!this.circular) {
            super.setImageBitmap(this.bitmap);
            return;
        }

        final CircularBitmapDrawable circularBitmapDrawable = new CircularBitmapDrawable(bm, null);
        circularBitmapDrawable.setCallback(this);

        // A transition runs only when a previous bitmap exists; for example, the first real bitmap
        // after the placeholder transitions from the placeholder's cropped bitmap.
        if (originalBm != null) {
            circularBitmapDrawable.startTransition(originalBm, bm);
        }

        setImageDrawable(circularBitmapDrawable);
    }

    public final void setCircular(boolean circular) {
        this.circular = circular;
        setImageBitmap(this.bitmap);
    }
}
