package lynx.stock.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.databinding.BindingAdapter;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.fenterex.util.ObservableUtils;

import rx.Observable;

/**
 * The thumb of a voice message's playback bar: it sits at the playback progress (0 to 100 percent)
 * along the bar, and dragging it seeks. The callback hears when a drag starts and the percent
 * where it ends.
 */
public class VoiceThumbView extends AppCompatImageView {

    /** Told about the user's drags of the thumb. */
    public interface ScrubCallback {
        void onScrubStart();

        void onSeek(int seekTo);
    }

    private ScrubCallback scrubCallback;
    private int progress;
    private int trackWidth;

    public VoiceThumbView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrubCallback(ScrubCallback scrubCallback) {
        this.scrubCallback = scrubCallback;
    }

    /** Moves the thumb to the percent of the track. */
    public void setProgress(int progress) {
        updatePosition(progress, trackWidth);
    }

    /** Moves the thumb to the percent of a track of the given width. */
    public void updatePosition(int progress, int trackWidth) {
        this.progress = Math.max(0, Math.min(100, progress));
        this.trackWidth = trackWidth;
        setTranslationX(trackWidth * this.progress / 100f);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (trackWidth <= 0) {
            return super.onTouchEvent(event);
        }
        float x = getTranslationX() + event.getX() - getWidth() / 2f;
        int percent = Math.round(Math.max(0f, Math.min(1f, x / trackWidth)) * 100);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (scrubCallback != null) {
                    scrubCallback.onScrubStart();
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                updatePosition(percent, trackWidth);
                return true;
            case MotionEvent.ACTION_UP:
                updatePosition(percent, trackWidth);
                if (scrubCallback != null) {
                    scrubCallback.onSeek(percent);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @BindingAdapter("progress")
    public static void bindProgress(VoiceThumbView view, Observable<Integer> progress) {
        ObservableUtils.bind(android.R.attr.progress, VoiceThumbAction.create(view), view, progress, 0);
    }
}
