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
 * The thumb of a voice message's playback bar: it sits at the playback position (in milliseconds,
 * out of the message's duration) along the bar, and dragging it seeks. The callback hears when a
 * drag starts and the position, in milliseconds, where it ends.
 */
public class VoiceThumbView extends AppCompatImageView {

    /** Told about the user's drags of the thumb. */
    public interface ScrubCallback {
        void onScrubStart();

        void onSeek(int seekTo);
    }

    private ScrubCallback scrubCallback;
    private int position;
    private int duration;
    private int trackWidth;

    public VoiceThumbView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrubCallback(ScrubCallback scrubCallback) {
        this.scrubCallback = scrubCallback;
    }

    /** Moves the thumb to the playback position, in milliseconds. */
    public void setProgress(int position) {
        this.position = Math.max(0, duration > 0 ? Math.min(duration, position) : position);
        place();
    }

    /** The message's duration in milliseconds and the width of the bar the thumb runs along. */
    public void updatePosition(int duration, int trackWidth) {
        this.duration = Math.max(0, duration);
        this.trackWidth = trackWidth;
        setProgress(position);
    }

    private void place() {
        setTranslationX(duration > 0 ? trackWidth * (float) position / duration : 0f);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (trackWidth <= 0 || duration <= 0) {
            return super.onTouchEvent(event);
        }
        float x = getTranslationX() + event.getX() - getWidth() / 2f;
        int seekTo = Math.round(Math.max(0f, Math.min(1f, x / trackWidth)) * duration);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (scrubCallback != null) {
                    scrubCallback.onScrubStart();
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                setProgress(seekTo);
                return true;
            case MotionEvent.ACTION_UP:
                setProgress(seekTo);
                if (scrubCallback != null) {
                    scrubCallback.onSeek(seekTo);
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (scrubCallback != null) {
                    scrubCallback.onSeek(position);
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
