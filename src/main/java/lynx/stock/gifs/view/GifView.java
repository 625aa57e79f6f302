/*
 * An ImageView that shows a placeholder until an AnimatedGifDrawable arrives from a bound
 * observable. bindGif resets the view to the placeholder, then subscribes on the main thread and
 * passes each drawable to GifViewStartAction. bindPlaceholder records the placeholder and shows it
 * only while no GIF is set. gifDrawable and placeholder are the state these methods share, and the
 * GIF subscription ends when the view leaves the window.
 */
package lynx.stock.gifs.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Shows a placeholder until its GIF has loaded, then plays the GIF.
 */
public class GifView extends ImageView {
    private AnimatedGifDrawable gifDrawable;
    private Subscription gifSubscription;
    private Drawable placeholder;

    public GifView(Context context) {
        super(context);
    }

    public GifView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GifView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setGifDrawable(AnimatedGifDrawable drawable) {
        // The old drawable is stopped only when it is replaced, so setting the same drawable again
        // keeps it running.
        if (gifDrawable != null && gifDrawable != drawable) {
            gifDrawable.stop();
        }
        gifDrawable = drawable;
        setImageDrawable(drawable);
    }

    public AnimatedGifDrawable getGifDrawable() {
        return gifDrawable;
    }

    /**
     * The placeholder shows only while no GIF is set.
     */
    public static void bindPlaceholder(GifView view, Drawable placeholder) {
        view.placeholder = placeholder;
        // With a GIF already showing, the placeholder is only stored; bindGif shows it once it
        // clears the GIF.
        if (view.gifDrawable == null) {
            view.setImageDrawable(placeholder);
        }
    }

    /**
     * A new binding replaces the last: its subscription ends and the old GIF is cleared.
     */
    public static void bindGif(GifView view, Observable<AnimatedGifDrawable> gif) {
        if (view.gifSubscription != null) {
            view.gifSubscription.unsubscribe();
            view.gifSubscription = null;
        }
        if (view.gifDrawable != null) {
            view.gifDrawable.stop();
            view.gifDrawable = null;
            // This is null if no placeholder was bound, which leaves the view blank.
            view.setImageDrawable(view.placeholder);
        }
        if (gif != null) {
            // observeOn moves delivery to the main thread, where views must be changed. Errors are
            // dropped, so the placeholder stays.
            view.gifSubscription = gif.observeOn(AndroidSchedulers.mainThread())
                    .subscribe(GifViewStartAction.create(view), error -> { });
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Nothing resubscribes on reattach; a new bindGif call is needed to load a GIF again.
        if (gifSubscription != null) {
            gifSubscription.unsubscribe();
            gifSubscription = null;
        }
        super.onDetachedFromWindow();
    }
}
