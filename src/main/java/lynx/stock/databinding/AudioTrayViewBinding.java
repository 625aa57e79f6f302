/*
 * Binds an audio recording tray layout of nine views to an IAudioRecordingViewModel. Setting the
 * view model or invalidating sets bits in dirtyFlags and requests a rebind. executeBindings then
 * takes and clears those bits, reads streams and listener objects from the model, and derives one
 * visibility stream per view from the single recording-state stream. It hands everything to the
 * widgets through their static setters and BindingAdapters. Each click or gesture callback is a
 * small Runnable, kept as one reusable instance per kind and rebound to the current model on every
 * pass. inflate is the entry point and requires the root to carry the expected layout tag.
 */
package lynx.stock.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.fenterex.util.BindingAdapters;
import com.fenterex.util.ObservableUtils;

import lynx.stock.chat.vm.messaging.IAudioRecordingViewModel;
import lynx.stock.chat.vm.messaging.Selectable;
import lynx.stock.widget.AudioEffectsLayoutView;
import lynx.stock.widget.AudioGarbageLayoutView;
import lynx.stock.widget.AudioMessageSendButton;
import lynx.stock.widget.AudioMicLayoutView;
import lynx.stock.widget.AudioRecordSlideToCancelLayoutView;
import lynx.stock.widget.AudioRecordingLedLayoutView;
import lynx.stock.widget.AudioTimerLayoutView;

import rx.Observable;

public final class AudioTrayViewBinding extends ViewDataBinding {
  /**
   * Both are null, so no included layouts and no id-only views are declared, and every view comes
   * from the tagged slots that mapBindings fills.
   */
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
  private static final SparseIntArray viewsWithIds = null;
  // views
  public final FrameLayout rootLayout;
  public final AudioTimerLayoutView timerView;
  public final AudioMessageSendButton sendButton;
  public final AudioEffectsLayoutView effectsView;
  private final AudioRecordingLedLayoutView ledView;
  public final AudioMicLayoutView micView;
  public final FrameLayout readyContainer;
  public final AudioRecordSlideToCancelLayoutView slideToCancelView;
  public final AudioGarbageLayoutView garbageView;
  // variables
  private IAudioRecordingViewModel viewModel;
  // listeners
  private SendAction sendAction;
  private StopAction stopAction;
  private CompleteAction completeAction;
  private ResetAction resetAction;
  private PauseAction pauseAction;
  /**
   * startAction holds the DeleteAction used for garbageView's deleted callback.
   */
  private DeleteAction startAction;
  private SlideAction slideAction;
  private CancelAction cancelAction;
  // dirty flag
  private  long dirtyFlags = -1L;

  /**
   * Fills nine slots from the root's tagged views. Each index is fixed to one view, and each cast
   * assumes the layout put that widget type in that slot.
   */
  private AudioTrayViewBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    final Object[] bindings = mapBindings(bindingComponent, root, 9, includedLayouts, viewsWithIds);
    this.rootLayout = (FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.timerView = (AudioTimerLayoutView) bindings[4];
    this.timerView.setTag(null);
    this.sendButton = (AudioMessageSendButton) bindings[6];
    this.sendButton.setTag(null);
    this.effectsView = (AudioEffectsLayoutView) bindings[7];
    this.effectsView.setTag(null);
    this.ledView = (AudioRecordingLedLayoutView) bindings[2];
    this.ledView.setTag(null);
    this.micView = (AudioMicLayoutView) bindings[8];
    this.micView.setTag(null);
    this.readyContainer = (FrameLayout) bindings[1];
    this.readyContainer.setTag(null);
    this.slideToCancelView = (AudioRecordSlideToCancelLayoutView) bindings[3];
    this.slideToCancelView.setTag(null);
    this.garbageView = (AudioGarbageLayoutView) bindings[5];
    this.garbageView.setTag(null);
    // The root is tagged with this binding only after every child tag is cleared. invalidateAll
    // then schedules the first full pass.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // This assigns rather than ORs, so all pending bits are replaced by the full-refresh bit
      // 0x2, which alone passes the 0x3 test in executeBindings. For example, a new binding starts
      // at -1, the constructor sets it to 2, setViewModel makes it 3, and one pass clears it to 0.
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      // Any nonzero value counts as pending, including the initial -1.
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Only variable id 1 is accepted, and it is routed through setViewModel. Any other id returns
    // false so the caller knows this binding has no such variable. A value of the wrong type
    // throws ClassCastException at the cast.
    switch (variableId) {
      case 1 :
        setViewModel((IAudioRecordingViewModel) variable);
        break;
      default:
        variableSet = false;
        break;
    }
    return variableSet;
  }

  public final void setViewModel(IAudioRecordingViewModel viewModel) {
    // The field is written outside the lock, and only the flag update is synchronized. Bit 0x1
    // marks a model change, and observers hear of it through notifyPropertyChanged before the
    // rebind is requested.
    this.viewModel = viewModel;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returning false means a field change never marks bindings dirty. Updates arrive only through
    // setViewModel, setVariable or invalidateAll.
    return false;
  }

  @Override
  protected final void executeBindings() {
    long dirtyFlags = 0;
    // The bits are read and cleared under one lock. A setViewModel that runs during this pass
    // therefore sets fresh bits and schedules another pass, instead of being wiped out after
    // binding.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }

    // observables
    Observable<Integer> viewModelRecordingTimer = null;
    Observable viewModelRecordingState = null;
    Observable<Boolean> viewModelIsRecording = null;
    Observable<Boolean> viewModelIsTrayVisible = null;
    Observable<Boolean> viewModelIsMicVisible = null;
    Observable<Boolean> notReadyOrStarted = null;
    Observable<Boolean> notReady = null;
    Observable<Boolean> started = null;
    Observable<Boolean> canceling = null;
    Observable<Boolean> completed = null;
    Observable<Boolean> startedOrPreCanceling = null;
    Observable<Boolean> deleting = null;
    // listeners
    CompleteAction viewModelOnRecordingCompleted = null;
    CancelAction viewModelOnEffectDeselected = null;
    ResetAction viewModelOnPreCancelingRecording = null;
    SlideAction viewModelOnPresentDeleteOption = null;
    StopAction viewModelOnSendClicked = null;
    SendAction viewModelOnRecordingStarted = null;
    PauseAction viewModelOnRecordingCancel = null;
    DeleteAction viewModelOnRecordingDeleted = null;
    // variables
    IAudioRecordingViewModel viewModel = this.viewModel;
    // values
    Selectable viewModelSettings = null;
    rx.functions.Action1<Integer> viewModelOnEffectSelected = null;

    // Both bit 0x1 (model set) and bit 0x2 (full refresh) lead here, so each pass rereads every
    // value. With a null viewModel every local stays null, and the derived streams below are built
    // from a null state stream.
    if ((dirtyFlags & 0x3L) != 0) {
          if (viewModel != null) {
            // read viewModel.recordingTimer
            viewModelRecordingTimer = viewModel.getElapsedSubject();
            // read viewModel.isRecording
            viewModelIsRecording = viewModel.getRecordingObservable();
            // read DeleteAction
            if(startAction == null) {
              // Each listener object is created once and then reused. bind points it at the
              // current model and returns it, so a reference handed to a view on an earlier pass
              // also follows the new model.
              startAction = new DeleteAction();
            }
            viewModelOnRecordingDeleted = (startAction).bind(viewModel);
            // read StopAction
            if(stopAction == null) {
              stopAction = new StopAction();
            }
            viewModelOnSendClicked = (stopAction).bind(viewModel);
            // read PauseAction
            if(pauseAction == null) {
              pauseAction = new PauseAction();
            }
            viewModelOnRecordingCancel = (pauseAction).bind(viewModel);
            // read viewModel.isTrayVisible
            viewModelIsTrayVisible = viewModel.isTrayVisible();
            // read viewModel.isMicVisible
            viewModelIsMicVisible = viewModel.isMicVisible();
            // read ResetAction
            if(resetAction == null) {
              resetAction = new ResetAction();
            }
            viewModelOnPreCancelingRecording = (resetAction).bind(viewModel);
            // read CancelAction
            if(cancelAction == null) {
              cancelAction = new CancelAction();
            }
            viewModelOnEffectDeselected = (cancelAction).bind(viewModel);
            // read viewModel.recordingState
            viewModelRecordingState = viewModel.getRecordingState();
            // read SendAction
            if(sendAction == null) {
              sendAction = new SendAction();
            }
            viewModelOnRecordingStarted = (sendAction).bind(viewModel);
            // read viewModel.settings
            viewModelSettings = viewModel.getChildViewModel();
            // read SlideAction
            if(slideAction == null) {
              slideAction = new SlideAction();
            }
            viewModelOnPresentDeleteOption = (slideAction).bind(viewModel);
            // read viewModel.onEffectSelected
            viewModelOnEffectSelected = viewModel.getElapsedListener();
            // read CompleteAction
            if(completeAction == null) {
              completeAction = new CompleteAction();
            }
            viewModelOnRecordingCompleted = (completeAction).bind(viewModel);
          }
      // Each derived stream tests the one recording-state stream against a set of states. For
      // Started, notReady, started and startedOrPreCanceling hold. notReadyOrStarted does not
      // hold, because Started is in its excluded set, and neither do canceling, completed or
      // deleting.
      notReadyOrStarted = ObservableUtils.isNoneOf(viewModelRecordingState, new IAudioRecordingViewModel.AudioRecordingState[]{IAudioRecordingViewModel.AudioRecordingState.Ready, IAudioRecordingViewModel.AudioRecordingState.Started});
      notReady = ObservableUtils.isNoneOf(viewModelRecordingState, IAudioRecordingViewModel.AudioRecordingState.Ready);
      started = ObservableUtils.isAnyOf(viewModelRecordingState, IAudioRecordingViewModel.AudioRecordingState.Started);
      canceling = ObservableUtils.isAnyOf(viewModelRecordingState, IAudioRecordingViewModel.AudioRecordingState.Canceling);
      completed = ObservableUtils.isAnyOf(viewModelRecordingState, IAudioRecordingViewModel.AudioRecordingState.Completed);
      startedOrPreCanceling = ObservableUtils.isAnyOf(viewModelRecordingState, new IAudioRecordingViewModel.AudioRecordingState[]{IAudioRecordingViewModel.AudioRecordingState.Started, IAudioRecordingViewModel.AudioRecordingState.PreCanceling});
      deleting = ObservableUtils.isAnyOf(viewModelRecordingState, IAudioRecordingViewModel.AudioRecordingState.Deleting);
    }
    // This block repeats the mask test so that views are updated even when viewModel is null. In
    // that case every setter and adapter receives null in place of the previous model's streams
    // and listeners.
    if ((dirtyFlags & 0x3L) != 0) {
      BindingAdapters.bindGoneVisibility(this.rootLayout, viewModelIsTrayVisible);
      AudioTimerLayoutView.setTimer(this.timerView, viewModelRecordingTimer);
      // timerView and readyContainer both take their visibility from notReady.
      BindingAdapters.bindGoneVisibility(this.timerView, notReady);
      AudioTimerLayoutView.setIsDeletingStarted(this.timerView, deleting);
      BindingAdapters.bindOnClick(this.sendButton, viewModelOnSendClicked);
      // sendButton and effectsView share the completed stream for visibility.
      BindingAdapters.bindGoneVisibility(this.sendButton, completed);
      BindingAdapters.bindGoneVisibility(this.effectsView, completed);
      this.effectsView.setSettings(viewModelSettings);
      this.effectsView.setOnDeselectedListener(viewModelOnEffectDeselected);
      this.effectsView.setOnEffectSelectedListener(viewModelOnEffectSelected);
      BindingAdapters.bindGoneVisibility(this.ledView, started);
      // ledView takes its visibility from started and its recording indicator from
      // getRecordingObservable.
      AudioRecordingLedLayoutView.setIsRecording(this.ledView, viewModelIsRecording);
      BindingAdapters.bindGoneVisibility(this.micView, viewModelIsMicVisible);
      AudioMicLayoutView.setOnPreCancelingRecording(this.micView, viewModelOnPreCancelingRecording);
      AudioMicLayoutView.setOnRecordingCancel(this.micView, viewModelOnRecordingCancel);
      AudioMicLayoutView.setOnRecordingCompleted(this.micView, viewModelOnRecordingCompleted);
      AudioMicLayoutView.setOnRecordingDelete(this.micView, viewModelOnPresentDeleteOption);
      AudioMicLayoutView.setOnRecordingStarted(this.micView, viewModelOnRecordingStarted);
      BindingAdapters.bindGoneVisibility(this.readyContainer, notReady);
      BindingAdapters.bindGoneVisibility(this.slideToCancelView, startedOrPreCanceling);
      // garbageView's visibility uses notReadyOrStarted, which excludes only Ready and Started.
      // The canceling stream separately flags the Canceling state on the same view.
      BindingAdapters.bindGoneVisibility(this.garbageView, notReadyOrStarted);
      AudioGarbageLayoutView.setCancelingRecording(this.garbageView, canceling);
      AudioGarbageLayoutView.setOnRecordingDeleted(this.garbageView, viewModelOnRecordingDeleted);
      AudioGarbageLayoutView.setOnPresentDeleteOption(this.garbageView, viewModelOnPresentDeleteOption);
    }
  }

  public static AudioTrayViewBinding inflate(View view, DataBindingComponent bindingComponent) {
    // A view whose tag does not equal the expected layout tag is rejected, and the actual tag goes
    // into the RuntimeException message. A null tag also fails this equals check.
    if (!"layout/audio_tray_view_0".equals(view.getTag())) {
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
      }
    return new AudioTrayViewBinding(bindingComponent, view);
  }
  // Listener Stub Implementations
  public static final class SendAction implements Runnable {
    private IAudioRecordingViewModel viewModel;
    @Override
    public final void run() {
      // Serves as the mic view's recording-started callback. Calling run on an instance whose bind
      // received null throws NullPointerException.
      viewModel.startRecording();
    }

    public final SendAction bind(IAudioRecordingViewModel value) {
      // The model is stored even when it is null, but null is then returned. Callers therefore
      // hand views no listener at all rather than one that points at nothing.
      this.viewModel =  value;
      return value == null ? null : this;
    }
  }
  /**
   * Wired to sendButton clicks, and run calls sendRecording.
   */
  public static final class StopAction implements Runnable {
    private IAudioRecordingViewModel viewModel;
    @Override
    public final void run() {
      viewModel.sendRecording();
    }

    public final StopAction bind(IAudioRecordingViewModel value) {
      this.viewModel =  value;
      return value == null ? null : this;
    }
  }
  /**
   * The mic view's completion callback, and run calls finishRecording.
   */
  public static final class CompleteAction implements Runnable {
    private IAudioRecordingViewModel viewModel;
    @Override
    public final void run() {
      viewModel.finishRecording();
    }

    public final CompleteAction bind(IAudioRecordingViewModel value) {
      this.viewModel =  value;
      return value == null ? null : this;
    }
  }
  /**
   * The mic view's pre-canceling callback, and run calls markPreCancel.
   */
  public static final class ResetAction implements Runnable {
    private IAudioRecordingViewModel viewModel;
    @Override
    public final void run() {
      viewModel.markPreCancel();
    }

    public final ResetAction bind(IAudioRecordingViewModel value) {
      this.viewModel =  value;
      return value == null ? null : this;
    }
  }
  /**
   * The mic view's cancel callback, and run calls cancelRecording.
   */
  public static final class PauseAction implements Runnable {
    private IAudioRecordingViewModel viewModel;
    @Override
    public final void run() {
      viewModel.cancelRecording();
    }

    public final PauseAction bind(IAudioRecordingViewModel value) {
      this.viewModel =  value;
      return value == null ? null : this;
    }
  }
  /**
   * garbageView's deleted callback, and run calls discardPreview.
   */
  public static final class DeleteAction implements Runnable {
    private IAudioRecordingViewModel viewModel;
    @Override
    public final void run() {
      viewModel.discardPreview();
    }

    public final DeleteAction bind(IAudioRecordingViewModel value) {
      this.viewModel =  value;
      return value == null ? null : this;
    }
  }
  /**
   * effectsView's deselect listener, and run calls stopPlayback.
   */
  public static final class CancelAction implements Runnable {
    private IAudioRecordingViewModel viewModel;
    @Override
    public final void run() {
      viewModel.stopPlayback();
    }

    public final CancelAction bind(IAudioRecordingViewModel value) {
      this.viewModel =  value;
      return value == null ? null : this;
    }
  }
  /**
   * Shared by the mic view's delete callback and garbageView's present-delete callback. run calls
   * deleteRecording.
   */
  public static final class SlideAction implements Runnable {
    private IAudioRecordingViewModel viewModel;
    @Override
    public final void run() {
      viewModel.deleteRecording();
    }

    public final SlideAction bind(IAudioRecordingViewModel value) {
      this.viewModel =  value;
      return value == null ? null : this;
    }
  }
}
