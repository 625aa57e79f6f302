/*
 * Connects a video message view model to an inline player bubble and keeps the two in step. A
 * caller gets the binding from the static bind, which checks the root view's tag, and then hands
 * over the view model through setVariable. setVariable records a dirty bit and requests a rebind,
 * and the data binding library later runs executeBindings. executeBindings reads the model's
 * observables, wraps its player actions in small reusable Runnable and callback holders, and
 * pushes all of them into the player, the root layout and the image buttons before flushing the
 * two included bindings. Outside its initializer, dirtyFlags is only read or written inside
 * synchronized blocks.
 */
package lynx.stock.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import java.io.File;

import lynx.stock.R;
import lynx.stock.chat.vm.messaging.IVideoMessageViewModel;
import lynx.stock.widget.IndependentPressImageView;
import lynx.stock.widget.InlineVideoPlayerView;

import com.fenterex.util.BindingAdapters;
import com.fenterex.util.ObservableUtils;

import rx.Observable;

/**
 * Binds an IVideoMessageViewModel to the video bubble: the inline player, four press image buttons,
 * and two included layouts that get the same view model. Dirty bit 0x1 marks a new view model and
 * 0x2 a full invalidation. Either bit triggers the same full rebind.
 */
public final class MessageBubbleVideoBinding extends ViewDataBinding  {

    /**
     * Describes the two included layouts. Both sit under the root view at binding index 0 and take
     * slots 6 and 7 of the eight-entry bindings array, so mapBindings returns their binding
     * objects there instead of plain views.
     */
    private static final IncludedLayouts INCLUDES;
    private static final SparseIntArray SPARSE_IDS;

    static {
        INCLUDES =  new ViewDataBinding.IncludedLayouts(8);
        INCLUDES.setIncludes(0,
            new String[] {"layout_content_message_components", "layout_content_cover"}, new int[] {6, 7},
            new int[] { R.layout.layout_content_message_components, R.layout.layout_content_cover});
        // No views are looked up by id alone; slots 0 to 5 are all reached through binding tags.
        SPARSE_IDS = null;
    }

    public final InlineVideoPlayerView videoPlayer;

    private IVideoMessageViewModel viewModel;

    private final ContentMessageComponentsBinding contentBinding;

    private final RelativeLayout rootLayout;

    private final ContentCoverBinding coverBinding;

    /**
     * The four image buttons act as player controls. executeBindings gives mainImage the mute
     * action, replyImage exit-fullscreen, forwardImage release and deleteImage enter-fullscreen,
     * and gives each its own visibility stream.
     */
    public final IndependentPressImageView forwardImage;

    public final IndependentPressImageView deleteImage;

    private final IndependentPressImageView mainImage;

    private final IndependentPressImageView replyImage;

    /**
     * Starts at -1, so every bit is set until the constructor's invalidateAll replaces it with
     * 0x2. executeBindings clears it after copying it.
     */
    private long dirtyFlags = -1;

    /**
     * The eight action holders below are created lazily on the first rebind that has a view model
     * and are then reused. Each later rebind only re-points them at the current view model.
     */
    private PlayRunnable playRunnable;

    private ExitFullscreenRunnable exitFullscreenRunnable;

    private PauseRunnable pauseRunnable;

    private PreparedRunnable preparedRunnable;

    private MuteRunnable muteRunnable;

    private ReleaseRunnable releaseRunnable;

    private EnterFullscreenRunnable enterFullscreenRunnable;

    private VideoProgressListener progressListener;

    private MessageBubbleVideoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Fills an array of 8 entries: index 0 is the root layout, 1 to 5 are the player and the
        // image views, and 6 and 7 are the included bindings.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, INCLUDES, SPARSE_IDS);
        this.videoPlayer = (InlineVideoPlayerView) bindings[1];
        // The tag was only needed to find the view during mapBindings, so it is cleared for each
        // tagged view once the view is mapped.
        this.videoPlayer.setTag(null);
        this.contentBinding = (ContentMessageComponentsBinding) bindings[6];
        // Registers the included binding as a child of this one; invalidateAll and
        // hasPendingBindings also consult it directly.
        setContainedBinding(this.contentBinding);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.coverBinding = (ContentCoverBinding) bindings[7];
        setContainedBinding(this.coverBinding);
        this.forwardImage = (IndependentPressImageView) bindings[4];
        this.forwardImage.setTag(null);
        this.deleteImage = (IndependentPressImageView) bindings[3];
        this.deleteImage.setTag(null);
        this.mainImage = (IndependentPressImageView) bindings[2];
        this.mainImage.setTag(null);
        this.replyImage = (IndependentPressImageView) bindings[5];
        this.replyImage.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, so the views are populated even if setVariable is never
        // called, in which case they are bound with a null view model.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 0x2L;
        }
        contentBinding.invalidateAll();
        coverBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (contentBinding.hasPendingBindings()) {
            return true;
        }
        if (coverBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Accepts only variable id 14 and casts the value to IVideoMessageViewModel, so a value of
     * another type throws ClassCastException. Any other id returns false without touching any
     * state.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            switch(variableId) {
                case 14 :
                    this.viewModel = (IVideoMessageViewModel) variable;
                    synchronized(this) {
                        // OR instead of assignment keeps a pending 0x2 from an earlier
                        // invalidateAll.
                        dirtyFlags |= 0x1L;
                    }
                    notifyPropertyChanged(14);
                    super.requestRebind();
                break;
                default :
                    variableSet = false;
                break;
            }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock. A setVariable that arrives during this pass
        // therefore sets a fresh bit and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ExitFullscreenRunnable videoMessageViewModelExitFullscreen = null;
        ReleaseRunnable videoMessageViewModelRelease = null;
        EnterFullscreenRunnable videoMessageViewModelEnterFullscreen = null;
        Observable<Integer> videoMessageViewModelDuration = null;
        Observable<Integer> videoMessageViewModelBubbleColor = null;
        Observable<Boolean> videoMessageViewModelExitFullscreenVisible = null;
        Observable<Boolean> videoMessageViewModelIsLoaded = null;
        PreparedRunnable videoMessageViewModelPrepared = null;
        Observable<Boolean> videoMessageViewModelEnterFullscreenVisible = null;
        IVideoMessageViewModel viewModel = this.viewModel;
        MuteRunnable videoMessageViewModelMute = null;
        Observable<Boolean> videoMessageViewModelBubbleVisible = null;
        PlayRunnable videoMessageViewModelPlay = null;
        Observable<Boolean> videoMessageViewModelMuteVisible = null;
        VideoProgressListener videoMessageViewModelSetProgress = null;
        PauseRunnable videoMessageViewModelPause = null;
        Observable<File> videoMessageViewModelFile = null;
        Observable<Boolean> videoMessageViewModelMuted = null;
        Observable<Boolean> videoMessageViewModelReleaseVisible = null;

        // Mask 0x3 covers both the new-view-model bit and the full-invalidation bit. With neither
        // bit set, only the included bindings are flushed at the end.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null view model every local stays null, and the views and both included
                // bindings below receive those nulls.
                if (viewModel != null) {
                    if (exitFullscreenRunnable == null) {
                        exitFullscreenRunnable = new ExitFullscreenRunnable();
                    }
                    // bind stores the model and returns the same holder, so a listener already
                    // installed on a view now calls into the new model. This branch only runs for
                    // a non-null model, so bind never returns null here.
                    videoMessageViewModelExitFullscreen = exitFullscreenRunnable.bind(viewModel);
                    if (releaseRunnable == null) {
                        releaseRunnable = new ReleaseRunnable();
                    }
                    videoMessageViewModelRelease = releaseRunnable.bind(viewModel);
                    if (enterFullscreenRunnable == null) {
                        enterFullscreenRunnable = new EnterFullscreenRunnable();
                    }
                    videoMessageViewModelEnterFullscreen = enterFullscreenRunnable.bind(viewModel);
                    videoMessageViewModelDuration = viewModel.getDuration();
                    videoMessageViewModelBubbleColor = viewModel.bubbleColor();
                    videoMessageViewModelExitFullscreenVisible = viewModel.isFullscreen();
                    videoMessageViewModelIsLoaded = viewModel.isVideoLoaded();
                    if (preparedRunnable == null) {
                        preparedRunnable = new PreparedRunnable();
                    }
                    videoMessageViewModelPrepared = preparedRunnable.bind(viewModel);
                    // The enter-fullscreen visibility comes from the same isFullscreen stream as
                    // the exit button's visibility, passed through ObservableUtils.not.
                    videoMessageViewModelEnterFullscreenVisible = ObservableUtils.not(viewModel.isFullscreen());
                    if (muteRunnable == null) {
                        muteRunnable = new MuteRunnable();
                    }
                    videoMessageViewModelMute = muteRunnable.bind(viewModel);
                    videoMessageViewModelBubbleVisible = viewModel.isVisible();
                    if (playRunnable == null) {
                        playRunnable = new PlayRunnable();
                    }
                    videoMessageViewModelPlay = playRunnable.bind(viewModel);
                    videoMessageViewModelMuteVisible = viewModel.isMuteVisible();
                    if (progressListener == null) {
                        progressListener = new VideoProgressListener();
                    }
                    videoMessageViewModelSetProgress = progressListener.bind(viewModel);
                    if (pauseRunnable == null) {
                        pauseRunnable = new PauseRunnable();
                    }
                    videoMessageViewModelPause = pauseRunnable.bind(viewModel);
                    videoMessageViewModelFile = viewModel.getVideoFile();
                    videoMessageViewModelMuted = viewModel.isMuted();
                    videoMessageViewModelReleaseVisible = viewModel.isReleaseVisible();
                }
        }
        // Same mask as above: each time this block runs, every view below is rewritten, whether
        // the model changed or the whole layout was invalidated.
        if ((dirtyFlags & 0x3L) != 0) {

                // File, playing, seek and muted go through static adapters on
                // InlineVideoPlayerView that take the Observable itself. The four listener setters
                // that follow take the action holders directly.
                InlineVideoPlayerView.setFile(this.videoPlayer, videoMessageViewModelFile);
                // Playback completion triggers pause on the view model, and the start of rendering
                // triggers play.
                this.videoPlayer.setCompletionListener(videoMessageViewModelPause);
                this.videoPlayer.setPreparedListener(videoMessageViewModelPrepared);
                this.videoPlayer.setRenderStartListener(videoMessageViewModelPlay);
                this.videoPlayer.setPositionListener(videoMessageViewModelSetProgress);
                // The playing state is fed from isVideoLoaded and the seek target from
                // getDuration.
                InlineVideoPlayerView.setPlaying(this.videoPlayer, videoMessageViewModelIsLoaded);
                InlineVideoPlayerView.setSeek(this.videoPlayer, videoMessageViewModelDuration);
                InlineVideoPlayerView.setMuted(this.videoPlayer, videoMessageViewModelMuted);
                // Both included layouts get the same model object: contentBinding takes it as its
                // view model and coverBinding as its content view model.
                this.contentBinding.setViewModel(viewModel);
                BindingAdapters.bindBackgroundColor(this.rootLayout, videoMessageViewModelBubbleColor);
                BindingAdapters.bindGoneVisibility(this.rootLayout, videoMessageViewModelBubbleVisible);
                this.coverBinding.setContentViewModel(viewModel);
                BindingAdapters.bindOnClick(this.mainImage, videoMessageViewModelMute);
                BindingAdapters.bindGoneVisibility(this.mainImage, videoMessageViewModelMuteVisible);
                BindingAdapters.bindOnClick(this.replyImage, videoMessageViewModelExitFullscreen);
                BindingAdapters.bindGoneVisibility(this.replyImage, videoMessageViewModelExitFullscreenVisible);
                BindingAdapters.bindOnClick(this.forwardImage, videoMessageViewModelRelease);
                BindingAdapters.bindGoneVisibility(this.forwardImage, videoMessageViewModelReleaseVisible);
                BindingAdapters.bindOnClick(this.deleteImage, videoMessageViewModelEnterFullscreen);
                BindingAdapters.bindGoneVisibility(this.deleteImage, videoMessageViewModelEnterFullscreenVisible);
        }
        // Flushes the included bindings on every pass, even when this binding's own flags were
        // clear, so their pending changes are applied together with the parent's.
        executeBindingsOn(contentBinding);
        executeBindingsOn(coverBinding);
    }
    /**
     * Installed on the player as the render-start listener. run calls play on whichever model bind
     * last stored, so bind must have been given a non-null model before run.
     */
    public final static class PlayRunnable implements java.lang.Runnable {
        private  IVideoMessageViewModel viewModel;

        /**
         * Returns null when given null and itself otherwise; the returned value is what gets
         * installed on the view.
         */
        public PlayRunnable bind(IVideoMessageViewModel viewModel) {
            this.viewModel = viewModel;
            return this.viewModel == null ? null : this;
        }

        public void run() {
            this.viewModel.play();
        }
    }

    public final static class ExitFullscreenRunnable implements java.lang.Runnable {
        private  IVideoMessageViewModel viewModel;

        public ExitFullscreenRunnable bind(IVideoMessageViewModel viewModel) {
            this.viewModel = viewModel;
            return this.viewModel == null ? null : this;
        }

        public void run() {
            this.viewModel.exitFullscreen();
        }
    }

    public final static class PauseRunnable implements java.lang.Runnable {
        private  IVideoMessageViewModel viewModel;

        public PauseRunnable bind(IVideoMessageViewModel viewModel) {
            this.viewModel = viewModel;
            return this.viewModel == null ? null : this;
        }

        public void run() {
            this.viewModel.pause();
        }
    }

    /**
     * Installed as the player's prepared listener. bind records the model, but run leaves the
     * model untouched.
     */
    public final static class PreparedRunnable implements java.lang.Runnable {
        private  IVideoMessageViewModel viewModel;

        public PreparedRunnable bind(IVideoMessageViewModel viewModel) {
            this.viewModel = viewModel;
            return this.viewModel == null ? null : this;
        }

        public void run() {
            // intentionally empty
        }
    }

    public final static class MuteRunnable implements java.lang.Runnable {
        private  IVideoMessageViewModel viewModel;

        public MuteRunnable bind(IVideoMessageViewModel viewModel) {
            this.viewModel = viewModel;
            return this.viewModel == null ? null : this;
        }

        public void run() {
            this.viewModel.mute();
        }
    }

    public final static class ReleaseRunnable implements java.lang.Runnable {
        private  IVideoMessageViewModel viewModel;

        public ReleaseRunnable bind(IVideoMessageViewModel viewModel) {
            this.viewModel = viewModel;
            return this.viewModel == null ? null : this;
        }

        public void run() {
            this.viewModel.release();
        }
    }

    public final static class EnterFullscreenRunnable implements java.lang.Runnable {
        private  IVideoMessageViewModel viewModel;

        public EnterFullscreenRunnable bind(IVideoMessageViewModel viewModel) {
            this.viewModel = viewModel;
            return this.viewModel == null ? null : this;
        }

        public void run() {
            this.viewModel.enterFullscreen();
        }
    }
    /**
     * Receives position values from the player through BindingAdapters.IntegerCallback and passes
     * each one to setProgress as an int.
     */
    public final static class VideoProgressListener implements BindingAdapters.IntegerCallback {
        private  IVideoMessageViewModel viewModel;

        public VideoProgressListener bind(IVideoMessageViewModel viewModel) {
            this.viewModel = viewModel;
            return this.viewModel == null ? null : this;
        }

        @Override
        public void call(Integer value) {
            // A null value unboxes to a NullPointerException.
            Integer progress = (Integer) value;
            this.viewModel.setProgress(progress.intValue());
        }
    }
    /**
     * Entry point for an already inflated view. The root must carry exactly the tag string checked
     * below; otherwise a RuntimeException that names the actual tag is thrown.
     */
    public static MessageBubbleVideoBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/message_bubble_video_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MessageBubbleVideoBinding(bindingComponent, view);
    }
}
