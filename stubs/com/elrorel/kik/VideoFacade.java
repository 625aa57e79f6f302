// Stand-in for the video SDK's entry point: set up with the app's host callbacks and experiments,
// it hands out one VideoController per conversation and the SDK's analytics reporter.
package com.elrorel.kik;

import android.app.Activity;
import android.content.Context;

import com.elrorel.kik.abtests.IAbTestsProxy;
import com.elrorel.kik.analytics.ReporterProxy;

/**
 * setup marks it READY and tells the listener at once, and before that getController gives null.
 * The host controller is the listener itself, when it implements ConversationController.
 */
public class VideoFacade {
    public enum State {
        NOT_READY, READY
    }

    public interface StateChangeListener {
        void onStateChanged(State state);
    }

    private final ReporterProxy reporter = new ReporterProxy();
    private StateChangeListener stateListener;
    private ConversationController conversationController;
    private State state = State.NOT_READY;

    public VideoFacade(Context context) {
        VideoAppModule.setContext(context);
    }

    public ReporterProxy getReporter() {
        return reporter;
    }

    public void setup(StateChangeListener listener, IAbTestsProxy abTests, String clientId, String appVersion, boolean debug) {
        stateListener = listener;
        VideoAppModule.init(VideoAppModule.context(), listener instanceof ConversationController
                ? (ConversationController) listener : null, abTests, clientId, appVersion);
        setState(State.READY);
    }

    public void emulatorSetup(StateChangeListener listener, IAbTestsProxy abTests, String clientId, String appVersion, boolean debug) {
        setup(listener, abTests, clientId, appVersion, debug);
    }

    public void setConversationController(ConversationController controller) {
        conversationController = controller;
    }

    public State getState() {
        return state;
    }

    public VideoController getController(Activity activity, Conversation conversation) {
        if (state != State.READY) {
            return null;
        }
        return new VideoController(activity, conversation);
    }

    private void setState(State newState) {
        state = newState;
        if (stateListener != null) {
            stateListener.onStateChanged(newState);
        }
    }
}
