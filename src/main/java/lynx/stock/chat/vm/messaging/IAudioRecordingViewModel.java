/*
 * Declares what a voice-recording view model offers its view. Commands move a recording through
 * its life, from starting to sending or discarding. rx Observables publish its state, visibility
 * flags, elapsed time and the messages it produces. The two enums give each state a fixed int code
 * through IntHolder's intValue.
 */
package lynx.stock.chat.vm.messaging;

import kik.core.datatypes.messageExtensions.ContentMessage;

import lynx.stock.chat.vm.ComponentLifecycle;
import lynx.stock.chat.vm.IntHolder;

import rx.Observable;

public interface IAudioRecordingViewModel extends ComponentLifecycle {
    /**
     * Each code equals the constant's ordinal, Ready 0 through Deleting 5. intValue returns the
     * stored number, though, so reordering the constants changes ordinal() but not intValue().
     */
    public enum AudioRecordingState implements IntHolder {
        Ready(0),
        Started(1),
        PreCanceling(2),
        Canceling(3),
        Completed(4),
        Deleting(5);

        AudioRecordingState(final int intValue) {
            _value = intValue;
        }

        @Override
        public final int intValue() {
            return _value;
        }

        private int _value;
    }

    void discardPreview();

    void startRecording();

    void cancelRecording();

    void stopPlayback();

    void deleteRecording();

    void markPreCancel();

    void finishRecording();

    void reset();

    void sendRecording();

    Observable<AudioRecordingState> getRecordingState();

    /** The recording tray, with the mic that starts a recording. */
    Observable<Boolean> isTrayVisible();

    /** The microphone shows until a finished recording waits to be sent. */
    Observable<Boolean> isMicVisible();

    Observable<Boolean> getRecordingObservable();

    Observable<Boolean> getCanSend();

    Observable<Boolean> getPermissionState();

    rx.functions.Action1<Integer> getElapsedListener();

    Observable<ContentMessage> getPendingMessageSubject();

    Observable<ContentMessage> getSentMessageSubject();

    Observable<Integer> getElapsedSubject();

    /**
     * Stop is 0 and Play is 1. As with the recording states, the code is stored by the constructor
     * and returned as is.
     */
    enum AudioEffectPlayingState implements IntHolder {
        Stop(0),
        Play(1);

        AudioEffectPlayingState(final int intValue) {
            _value = intValue;
        }

        @Override
        public final int intValue() {
            return _value;
        }

        private int _value;
    }

    Selectable getChildViewModel();
}
