// Stand-in for the video SDK's in-chat video controller (a renderer over a media server): no video
// is drawn; joining a conference with the media token reports connected (without one, the
// connection is lost) and leaving reports disconnected with the call's length and live
// participant count.
package com.elrorel.kik;

import android.app.Activity;
import android.os.SystemClock;
import android.view.View;
import android.widget.FrameLayout;

import com.elrorel.kik.conference.Conference;
import com.elrorel.kik.conference.ConferenceManager;
import com.elrorel.kik.conference.DisconnectReason;
import com.elrorel.kik.conference.EndOfCallStatus;
import com.elrorel.kik.conference.LeaveReason;
import com.elrorel.kik.masks.IMaskModel;
import com.elrorel.kik.participants.ActiveParticipantInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * State lives in plain fields, and connected gates scrolling and leaving, so leaving twice, or a
 * teardown after a leave, reports nothing more. Teardown leaves before it drops the listener, so
 * onDisconnected still arrives. Leaving clears full-video mode and the active conference.
 * Full-video mode turns on only for a forward scroll while automatic full screen is enabled.
 */
public class VideoController {
    public interface Listener {
        void onProfileImageTap();

        void onVideoScroll();

        void onConnected();

        void onDisconnected(DisconnectReason reason, EndOfCallStatus status);

        void onReadyToReconnect();
    }

    private final Conversation conversation;
    private final View view;
    private Listener listener;
    private boolean connected;
    private long connectedAt;
    private boolean cameraOn = true;
    private boolean automaticFullScreen;
    private boolean fullVideoMode;
    private List<IMaskModel> masks = new ArrayList<>();
    private List<ActiveParticipantInfo> liveParticipants = new ArrayList<>();

    VideoController(Activity activity, Conversation conversation) {
        this.conversation = conversation;
        this.view = new FrameLayout(activity);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public View getView() {
        return view;
    }

    public void showView() {
        view.setVisibility(View.VISIBLE);
    }

    public void hideView() {
        view.setVisibility(View.GONE);
    }

    public void onAppReturnFromBackground() {
    }

    public void onAppGoToBackground() {
    }

    public boolean isInFullVideoMode() {
        return fullVideoMode;
    }

    public void onBackPressed() {
        fullVideoMode = false;
    }

    public void setAutomaticFullScreenEnabled(boolean enabled) {
        automaticFullScreen = enabled;
    }

    public void setMasks(List<IMaskModel> masks) {
        this.masks = masks;
    }

    public List<IMaskModel> getMasks() {
        return masks;
    }

    public void setLiveParticipants(List<ActiveParticipantInfo> participants) {
        liveParticipants = participants;
    }

    public void onVideoButtonToggleOn(String sessionId) {
    }

    public void turnCameraOff() {
        cameraOn = false;
    }

    public void turnCameraOn() {
        cameraOn = true;
    }

    public boolean isCameraOn() {
        return cameraOn;
    }

    public boolean isConnected() {
        return connected;
    }

    public boolean scrollVideoOpenBy(int distance) {
        if (!connected) {
            return false;
        }
        fullVideoMode = automaticFullScreen && distance > 0;
        if (listener != null) {
            listener.onVideoScroll();
        }
        return true;
    }

    public boolean scrollVideoOpenReleased() {
        return connected;
    }

    public void joinConference(String host, int port, String conferenceId, String token) {
        if (token == null || token.isEmpty()) {
            // The media server admits no one without the token the messaging server issued.
            if (listener != null) {
                listener.onDisconnected(DisconnectReason.CONNECTION_LOST, new EndOfCallStatus(0, 0));
            }
            return;
        }
        ConferenceManager.setActive(new Conference(new Conference.Info(conferenceId, new Conference.Uri(host, port))));
        VideoAppModule.setConversation(conversation);
        connected = true;
        connectedAt = SystemClock.elapsedRealtime();
        if (listener != null) {
            listener.onConnected();
        }
    }

    public void leaveConference(LeaveReason reason) {
        if (!connected) {
            return;
        }
        connected = false;
        fullVideoMode = false;
        ConferenceManager.setActive(null);
        EndOfCallStatus status = new EndOfCallStatus(SystemClock.elapsedRealtime() - connectedAt, liveParticipants.size());
        if (listener != null) {
            listener.onDisconnected(DisconnectReason.HANG_UP, status);
        }
    }

    public void teardown() {
        leaveConference(LeaveReason.NAVIGATE_AWAY);
        listener = null;
    }
}
