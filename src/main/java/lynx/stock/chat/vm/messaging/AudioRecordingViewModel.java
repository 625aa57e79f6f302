/*
 * Drives a hold-to-record voice message: a BehaviorSubject of AudioRecordingState moves among
 * Ready, Started, PreCanceling, Canceling, Deleting and Completed as the public recording methods
 * are called. A one-second timer, replaced on each start, feeds elapsedSubject and, for a new
 * recording, calls finishRecording after its last tick. Choosing an effect through the elapsed
 * listener plays a preview on the executor and replays the timer over the recorded length. Sending
 * publishes the message as pending at once, then waits for the recorder's first finish result
 * before publishing the outcome on sentMessageSubject. attach must run before any other call,
 * since it injects the collaborators.
 */
package lynx.stock.chat.vm.messaging;

import com.fenterex.components.CoreComponent;
import com.fenterex.util.ObservableUtils;
import com.elrorel.kik.analytics.IReporter;
import com.elrorel.kik.analytics.group.VoiceMessageBaseEvents;
import com.elrorel.kik.analytics.group.VoiceMessageEffectEvents;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import kik.core.datatypes.messageExtensions.ContentMessage;

import lynx.stock.chat.vm.BaseViewModel;
import lynx.stock.chat.vm.ViewModelHost;
import lynx.stock.internal.platform.PlatformHelper;
import lynx.stock.voice.EffectNames;
import lynx.stock.voice.EffectPreviewPlayer;
import lynx.stock.voice.VoiceMessageCache;
import lynx.stock.voice.VoiceMessageState;
import lynx.stock.voice.VoiceRecorder;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.Observable;
import rx.Scheduler;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subjects.BehaviorSubject;
import rx.subjects.PublishSubject;

public final class AudioRecordingViewModel extends BaseViewModel implements IAudioRecordingViewModel {

  private static final Logger logger = LoggerFactory.getLogger("AudioRecordingViewModel");

  @Inject
  VoiceRecorder recorder;
  /**
   * Supplied by the constructor, not injected; a false value resets the flow through
   * PermissionResetAction, and it is one of the two inputs of getCanSend.
   */
  private Observable<Boolean> permissionState;

  @Inject
  VoiceMessageCache effectManager;

  @Inject
  EffectPreviewPlayer effectPreviewer;

  @Inject
  IReporter reporter;

  /** Where the recording's mp4 is made (VoiceMessageCache.generateWaveform), the file the message sends. */
  @Inject
  com.fenterex.storage.StorageManager storage;

  Executor executor;
  final PlatformHelper platformHelper;

  private final BehaviorSubject<AudioRecordingState> recordingState =
      BehaviorSubject.create(AudioRecordingState.Ready);

  final BehaviorSubject<AudioEffectPlayingState> effectPlayingState =
      BehaviorSubject.create(AudioEffectPlayingState.Stop);

  final BehaviorSubject<ContentMessage> sentMessageSubject = BehaviorSubject.create();

  private final BehaviorSubject<ContentMessage> pendingMessageSubject = BehaviorSubject.create();

  @Override
  public final Observable<Integer> getElapsedSubject() {
    return elapsedSubject;
  }

  private AudioEffectsTooltipViewModel childViewModel;

  private Subscription timerSubscription;

  /**
   * Starts at -1 and stopPlayback puts it back to -1; the value goes to EffectNames.nameOf for
   * analytics and to generateWaveform when sending.
   */
  int selectedEffect = -1;

  /**
   * Last tick index delivered by the timer; finishRecording copies it into lastElapsed so a
   * preview timer can run for as many seconds as the take lasted.
   */
  int elapsed;
  PublishSubject<Integer> elapsedSubject = PublishSubject.create();

  private Scheduler timerScheduler = Schedulers.computation();
  int lastElapsed;
  /**
   * Handed out by getElapsedListener; every Integer it receives is treated as an effect index and
   * goes to onEffectSelected.
   */
  private Action1<Integer> elapsedListener = EffectSelectAction.create(this);

  /**
   * Used with subscribeOn in sendRecording so the wait for the finish result and the conversion
   * start off the caller's thread.
   */
  private Scheduler observeScheduler = Schedulers.io();

  private Scheduler mainScheduler = AndroidSchedulers.mainThread();

  public AudioRecordingViewModel(Observable<Boolean> permissionState, Executor executor, PlatformHelper platformHelper) {
    this.permissionState = permissionState;
    this.executor = executor;
    this.platformHelper = platformHelper;
    // The child is created here but only attached, together with this view model, in attach.
    childViewModel = new AudioEffectsTooltipViewModel();
  }

  /**
   * Marks playback as playing, remembers the index for sending and reporting, starts the preview
   * on the executor and reruns the timer for lastElapsed seconds with no completion action.
   * Example: a take finished at tick 7 gives a timer emitting 0 to 7, so progress follows the
   * preview.
   */
  static void onEffectSelected(AudioRecordingViewModel viewModel, Integer index) {
    viewModel.effectPlayingState.onNext(AudioEffectPlayingState.Play);

    int selected = index.intValue();
    viewModel.selectedEffect = selected;
    viewModel.executor.execute(EffectPreviewRunnable.create(viewModel, selected));

    viewModel.startTimer(viewModel.lastElapsed, NoOpAction.getInstance());
  }

  @Override
  public final void attach(CoreComponent component, ViewModelHost host) {
    // Injection has to come first: the permission subscription below may call reset at once, and
    // reset uses the injected previewer and recorder.
    component.injectAudioRecordingViewModel(this);
    super.attach(component, host);
    childViewModel.attach(component, host);

    getSubscriptions().add(permissionState.subscribe(PermissionResetAction.create(this)));
  }

  @Override
  public final void reset() {
    // Returns to Ready from any state and reports nothing, unlike discardPreview.
    effectPreviewer.stopPlayback();
    recorder.discardRecording();
    recordingState.onNext(AudioRecordingState.Ready);
  }

  @Override
  public final void startRecording() {
    // Only Ready and PreCanceling are accepted. From Ready a new take starts with a report and a
    // 15-second cap; from PreCanceling the same take goes back to Started and keeps its running
    // timer.
    if (recordingState.getValue() == AudioRecordingState.Ready
        || recordingState.getValue() == AudioRecordingState.PreCanceling) {
      if (recordingState.getValue() == AudioRecordingState.Ready) {
        reporter.report(VoiceMessageBaseEvents.VOICEMESSAGE_RECORD_LONGPRESS.builder());
        recorder.start();
        // take(count + 1) makes this emit 0 to 15, sixteen ticks, so StopRecordingAction fires
        // about 15 seconds after the start.
        startTimer(15, StopRecordingAction.create(this));
      }

      recordingState.onNext(AudioRecordingState.Started);
    }
  }

  private void unsubscribeTimer() {
    if (timerSubscription != null) {
      timerSubscription.unsubscribe();
      timerSubscription = null;
    }
  }

  private void startTimer(int count, Action0 action) {
    // Only one timer runs at a time; unsubscribing the previous one also means its completion
    // action never fires.
    unsubscribeTimer();
    // Ticks are made on the computation scheduler and handled on the main thread, so elapsed and
    // elapsedSubject change only on the main thread.
    timerSubscription = Observable.interval(0L, 1L, TimeUnit.SECONDS, timerScheduler)
        .observeOn(mainScheduler)
        .take(count + 1)
        .map(LongToIntFunc.getInstance())
        .doOnCompleted(action)
        .subscribe(ProgressUpdateAction.create(this));
  }

  @Override
  public final void finishRecording() {

    // Only an active recording is completed and stopped. Any other state is left unchanged.
    if (isRecordingActive()) {
      recordingState.onNext(AudioRecordingState.Completed);
      recorder.stop();
    }
    // Copied in every state, so the next preview timer uses whatever tick was reached last.
    lastElapsed = elapsed;

    unsubscribeTimer();
  }

  @Override
  public final void markPreCancel() {
    // Only Started moves to PreCanceling; startRecording can move it back to Started.
    if (recordingState.getValue() == AudioRecordingState.Started) {
      recordingState.onNext(AudioRecordingState.PreCanceling);
    }
  }

  @Override
  public final void cancelRecording() {
    // The recording is cancelled and the state changes only while Started or PreCanceling.
    if (isRecordingActive()) {
      recorder.cancel();

      unsubscribeTimer();
      // Canceling is not final here; deleteRecording moves on to Deleting, and discardPreview
      // later returns to Ready.
      recordingState.onNext(AudioRecordingState.Canceling);
    }
  }

  @Override
  public final void deleteRecording() {
    // A take let go too soon to keep is dropped at once; a cancelled one goes when the bin has
    // taken it (discardPreview).
    boolean tooShort = isRecordingActive();
    recordingState.onNext(AudioRecordingState.Deleting);
    if (tooShort) {
      recorder.cancel();
      unsubscribeTimer();
      discardPreview();
    }
  }

  @Override
  public final void discardPreview() {
    effectPreviewer.stopPlayback();
    // The value returned by discardRecording is reported as the message length of the trashed
    // preview.
    float d = recorder.discardRecording();
    recordingState.onNext(AudioRecordingState.Ready);
    String effect = EffectNames.nameOf(selectedEffect);

    reporter.report(VoiceMessageEffectEvents.VOICEMESSAGE_PREVIEW_TRASHED.builder().effect(effect).messageLength(d));
  }

  @Override
  public final void sendRecording() {
    // The recording id and duration are read before the state goes back to Ready.
    final String path = recorder.getRecordingId();
    final int e = recorder.getDurationMillis();
    recordingState.onNext(AudioRecordingState.Ready);

    effectManager.setListener(path, new WeakReference<VoiceMessageState>(new VoiceMessageState()));

    // Built with the duration read above and published as pending before any conversion;
    // SendMessageAction later sends this same instance.
    final ContentMessage message = PlatformHelper.createAudioMessage(storage.getVideoPath(path), e);

    pendingMessageSubject.onNext(message);

    // Only the first finish result is used. Conversion runs on observeScheduler, and results are
    // handled on the main thread.
    getSubscriptions().add(recorder.observeFinished()
        .take(1)
        .flatMap(ConvertAudioFunc.create(this, path))
        .subscribeOn(observeScheduler)
        .observeOn(mainScheduler)
        .subscribe(SendMessageAction.create(this, message),
            ConversionErrorAction.create(this)));
  }

  @Override
  public final Observable<AudioRecordingState> getRecordingState() {
    return recordingState;
  }

  @Override
  public final Observable<Boolean> getPermissionState() {
    return permissionState;
  }

  @Override
  public final Observable<Boolean> isTrayVisible() {
    // The tray holds the mic that starts a recording, so it shows in every state.
    return Observable.just(true);
  }

  @Override
  public final Observable<Boolean> isMicVisible() {
    // Hidden only in Completed, the one state in which getCanSend can be true.
    return recordingState.map(state -> state != AudioRecordingState.Completed);
  }

  @Override
  public final Observable<Boolean> getCanSend() {
    // True only while the state is Completed and the latest permission value is true; a change in
    // either stream updates the result.
    return ObservableUtils.and(new Observable[]{ObservableUtils.equalTo(recordingState, AudioRecordingState.Completed),
        permissionState});
  }

  @Override
  public final Observable<Boolean> getRecordingObservable() {
    // Same Started or PreCanceling test as isRecordingActive, delivered as a stream.
    return recordingState.map(RecordingStateFilter.getInstance());
  }

  private boolean isRecordingActive() {
    AudioRecordingState state = recordingState.getValue();
    return state == AudioRecordingState.Started
        || state == AudioRecordingState.PreCanceling;
  }

  @Override
  public final Observable<ContentMessage> getSentMessageSubject() {
    return sentMessageSubject;
  }

  @Override
  public final Observable<ContentMessage> getPendingMessageSubject() {
    return pendingMessageSubject;
  }

  @Override
  public final void stopPlayback() {
    // Clearing the choice makes a later send or trash report no effect, and unsubscribing stops
    // the preview timer started by onEffectSelected.
    selectedEffect = -1;
    effectPreviewer.stopPlayback();
    effectPlayingState.onNext(AudioEffectPlayingState.Stop);
    if (timerSubscription != null) {
      timerSubscription.unsubscribe();
    }
  }

  @Override
  public final Action1<Integer> getElapsedListener() {
    return elapsedListener;
  }

  @Override
  public final Selectable getChildViewModel() {
    return childViewModel;
  }

  @Override
  public final void detach() {
    // The timer is stopped first so no tick reaches this view model after it detaches.
    unsubscribeTimer();
    super.detach();
    childViewModel.detach();
  }
}
