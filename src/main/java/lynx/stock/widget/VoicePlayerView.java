/*
 * A voice message player view that inflates its own data-bound layout and creates a
 * VoicePlayerViewModel with itself as the progress listener. It forwards file, play state, seek
 * and controls color to that model or to the bound child views. Three binding adapters let layouts
 * bind Observables for file, playing and controls color. Attaching to a window starts position
 * updates, detaching releases the view model, and window focus changes are passed on.
 */
package lynx.stock.widget;

import android.content.Context;
import android.databinding.BindingAdapter;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import java.io.File;

import lynx.stock.R;
import lynx.stock.databinding.VoicePlayerViewBinding;
import lynx.stock.util.ComponentProvider;
import lynx.stock.util.ViewUtils;
import lynx.stock.widget.vm.VoicePlayerViewModel;

import com.fenterex.util.ObservableUtils;

import rx.Observable;

public class VoicePlayerView extends RelativeLayout implements VoicePlayerViewModel.ProgressListener {

    private VoicePlayerViewModel viewModel;

    private VoicePlayerViewBinding binding;

    /**
     * Field initializers run right after super(), so resources are ready here. This holds 1 dip in
     * pixels, used as the loading wheel's ring stroke.
     */
    private final int strokeWidth = ViewUtils.dipToPixels(1, this.getResources());

    public VoicePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initBinding();
    }

    public VoicePlayerView(Context context) {
        super(context);

        initBinding();
    }

    private void initBinding() {
        // attachToRoot true adds the inflated layout as this view's children.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.voice_player_view, this, true);

        // The view model gets this view as its progress listener, so its updates arrive in
        // onPositionChanged.
        viewModel = new VoicePlayerViewModel(this, ComponentProvider.fromContext(getContext()));
        binding.setViewModel(viewModel);
    }

    /**
     * Each binding adapter passes its Observable to ObservableUtils.bindAttribute with an action
     * wrapping this view, keyed by the matching attr id.
     */
    @BindingAdapter("file")
    public static void bindFile(VoicePlayerView view, Observable<File> binder) {
        ObservableUtils.bindAttribute(R.attr.file, VoiceFileAction.create(view), view, binder, null);
    }

    @BindingAdapter("playing")
    public static void bindPlaying(VoicePlayerView view, Observable<Boolean> binder) {
        ObservableUtils.bindAttribute(R.attr.playing, VoicePlaybackAction.create(view), view, binder, true);
    }

    @BindingAdapter("controls_color")
    public static void bindControlsColor(VoicePlayerView view, Observable<Integer> binder) {
        ObservableUtils.bindAttribute(R.attr.controls_color, VoiceControlsColorAction.create(view), view, binder, Color.WHITE);
    }

    public final void setFile(File file) {
        this.viewModel.setAudioFile(file);
    }

    public final void setPlaying(boolean playing) {
        // true plays and false pauses; nothing here checks the current state first.
        if (playing) {
            this.viewModel.play();
        } else {
            this.viewModel.pause();
        }
    }

    public final void setPosition(int progress) {
        this.viewModel.onSeek(progress);
    }

    public final void setControlsColor(int color) {
        // Tints every control the same way. The cast below requires the loading wheel's background
        // to be a GradientDrawable.
        this.binding.pauseIcon.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        this.binding.playIcon.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);

        // Loading wheel.
        this.binding.loadingWheel.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        ((GradientDrawable)this.binding.loadingWheel.getBackground()).setStroke(strokeWidth, color);

        // Thumb view.
        this.binding.thumbView.getDrawable().setColorFilter(color, PorterDuff.Mode.SRC_ATOP);

        // Divider
        this.binding.divider.setBackgroundColor(color);

        // Text
        this.binding.titleText.setTextColor(color);
    }

    @Override
    public final void onPositionChanged(int progress) {
        // The divider's current width is the track the thumb moves along; before layout it is 0.
        this.binding.thumbView.updatePosition(progress, this.binding.divider.getWidth());
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // This pairs with release in onDetachedFromWindow, so a view that is attached again
        // subscribes again.
        this.viewModel.subscribePositionUpdates();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        this.viewModel.release();
    }

    @Override
    public void dispatchWindowFocusChanged(final boolean hasFocus) {
        super.dispatchWindowFocusChanged(hasFocus);

         // Runs after the superclass dispatch, so the children receive the focus change first.
         this.viewModel.onFocusChanged(hasFocus);
    }
}
