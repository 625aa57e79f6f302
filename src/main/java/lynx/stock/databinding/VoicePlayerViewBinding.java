/*
 * Binds a voice player layout of seven views to an IVoicePlayerViewModel: a loading wheel, play
 * and pause icons, a divider, a scrub thumb and a text view. Setting the model or invalidating
 * sets dirty bits and requests a rebind. executeBindings then takes and clears the bits and reads
 * the model's playback state, position, text stream and scrub callback. It derives one visibility
 * stream per control from the playback state. Play and pause clicks go through two reusable
 * Runnable objects that are rebound to the current model on each pass.
 */
package lynx.stock.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.fenterex.util.BindingAdapters;
import com.fenterex.util.ObservableUtils;

import lynx.stock.widget.IndependentPressImageView;
import lynx.stock.widget.KikLoadingWheel;
import lynx.stock.widget.RobotoTextView;
import lynx.stock.widget.VoiceThumbView;
import lynx.stock.widget.vm.IVoicePlayerViewModel;

import rx.Observable;

public final class VoicePlayerViewBinding extends ViewDataBinding {
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
  private static final SparseIntArray viewsWithIds = null;
  // views
  public final FrameLayout rootLayout;
  public final KikLoadingWheel loadingWheel;
  public final IndependentPressImageView pauseIcon;
  public final IndependentPressImageView playIcon;
  public final VoiceThumbView thumbView;
  public final View divider;
  public final RobotoTextView titleText;
  // variables
  private IVoicePlayerViewModel viewModel;
  // listeners
  private StopAction stopAction;
  private TogglePlayAction toggleAction;
  // dirty flag
  private  long dirtyFlags = -1L;

  /**
   * This constructor is public and takes an array of roots, with roots[0] as the binding's own
   * root. mapBindings searches every root for the seven tagged views, and setRootTag tags each
   * root with this binding.
   */
  public VoicePlayerViewBinding(DataBindingComponent bindingComponent, View[] roots) {
    super(bindingComponent, roots[0], 0);
    final Object[] bindings = mapBindings(bindingComponent, roots, 7, includedLayouts, viewsWithIds);
    this.rootLayout = (FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.loadingWheel = (KikLoadingWheel) bindings[3];
    this.loadingWheel.setTag(null);
    this.pauseIcon = (IndependentPressImageView) bindings[2];
    this.pauseIcon.setTag(null);
    this.playIcon = (IndependentPressImageView) bindings[1];
    this.playIcon.setTag(null);
    this.thumbView = (VoiceThumbView) bindings[5];
    this.thumbView.setTag(null);
    this.divider = (View) bindings[4];
    this.divider.setTag(null);
    this.titleText = (RobotoTextView) bindings[6];
    this.titleText.setTag(null);
    setRootTag(roots);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // All pending bits are replaced by the full-refresh bit 0x2, which passes the 0x3 test in
      // executeBindings.
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    switch (variableId) {
      // Only id 14 is accepted. setViewModel passes the same id to notifyPropertyChanged.
      case 14 :
        setViewModel((IVoicePlayerViewModel) variable);
        break;
      default:
        variableSet = false;
        break;
    }
    return variableSet;
  }

  public final void setViewModel(IVoicePlayerViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(14);
    super.requestRebind();
  }

  @Override
  protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected final void executeBindings() {
    long dirtyFlags = 0;
    // Reading and clearing under the lock keeps a concurrent setViewModel from being lost; its
    // bits survive and cause another pass.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }

    // observables
    Observable<Integer> viewModelPlaybackProgress = null;
    Observable viewModelPlaybackState = null;
    Observable<Boolean> playVisible = null;
    Observable<Boolean> loadingVisible = null;
    Observable<Boolean> pauseVisible = null;
    Observable<String> viewModelTitle = null;
    // listeners
    TogglePlayAction viewModelTogglePlay = null;
    StopAction viewModelStop = null;
    // variables
    IVoicePlayerViewModel viewModel = this.viewModel;
    // values
    VoiceThumbView.ScrubCallback viewModelScrubCallback = null;

    if ((dirtyFlags & 0x3L) != 0) {
          // With a null viewModel nothing is read, so every control receives null streams and
          // listeners on this pass.
          if (viewModel != null) {
            // read StopAction
            if(stopAction == null) {
              stopAction = new StopAction();
            }
            // One StopAction and one TogglePlayAction live for the binding's lifetime. Each pass
            // only repoints them at the current model.
            viewModelStop = (stopAction).bind(viewModel);
            // read viewModel.playbackState
            viewModelPlaybackState = viewModel.getPlaybackState();
            // read viewModel.title
            viewModelTitle = viewModel.getTimeText();
            // read TogglePlayAction
            if(toggleAction == null) {
              toggleAction = new TogglePlayAction();
            }
            viewModelTogglePlay = (toggleAction).bind(viewModel);
            // read viewModel.scrubCallback
            viewModelScrubCallback = viewModel.getThumbCallback();
            // read viewModel.playbackProgress
            viewModelPlaybackProgress = viewModel.getPosition();
          }
      // The three state sets do not overlap: PAUSED and READY drive play, LOADING drives the
      // wheel, and PLAYING drives pause. For READY, for example, only playVisible's set matches.
      playVisible = ObservableUtils.isAnyOf(viewModelPlaybackState, new IVoicePlayerViewModel.AudioPlayerState[]{IVoicePlayerViewModel.AudioPlayerState.PAUSED, IVoicePlayerViewModel.AudioPlayerState.READY});
      loadingVisible = ObservableUtils.isAnyOf(viewModelPlaybackState, IVoicePlayerViewModel.AudioPlayerState.LOADING);
      pauseVisible = ObservableUtils.isAnyOf(viewModelPlaybackState, IVoicePlayerViewModel.AudioPlayerState.PLAYING);
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // loadingVisible drives both the wheel's loading state and its visibility.
      KikLoadingWheel.bindLoading(this.loadingWheel, loadingVisible);
      BindingAdapters.bindGoneVisibility(this.loadingWheel, loadingVisible);
      // The pause icon gets StopAction, whose run calls pause(). The play icon calls play().
      BindingAdapters.bindOnClick(this.pauseIcon, viewModelStop);
      BindingAdapters.bindGoneVisibility(this.pauseIcon, pauseVisible);
      BindingAdapters.bindOnClick(this.playIcon, viewModelTogglePlay);
      BindingAdapters.bindGoneVisibility(this.playIcon, playVisible);
      // Progress comes from getPosition, and the callback from getThumbCallback is set directly on
      // the thumb view.
      VoiceThumbView.bindProgress(this.thumbView, viewModelPlaybackProgress);
      this.thumbView.setScrubCallback(viewModelScrubCallback);
      // The text comes from getTimeText.
      BindingAdapters.bindText(this.titleText, viewModelTitle);
    }
  }
  // Listener Stub Implementations
  public static final class TogglePlayAction implements Runnable {
    private IVoicePlayerViewModel viewModel;
    @Override
    public final void run() {
      // bind returns null for a null model, so no play listener is installed in that case. Calling
      // run after such a bind would throw NullPointerException.
      viewModel.play();
    }

    public final TogglePlayAction bind(IVoicePlayerViewModel value) {
      this.viewModel =  value;
      return value == null ? null : this;
    }
  }
  public static final class StopAction implements Runnable {
    private IVoicePlayerViewModel viewModel;
    @Override
    public final void run() {
      viewModel.pause();
    }

    public final StopAction bind(IVoicePlayerViewModel value) {
      this.viewModel =  value;
      return value == null ? null : this;
    }
  }
}
