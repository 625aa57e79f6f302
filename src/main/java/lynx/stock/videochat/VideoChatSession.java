/*
 * Declares what one video chat session offers callers. It starts a call for a contact and lists
 * members, remote participants and call state. It also gates leaving behind a confirmation
 * promise, reports a finished call along with a rating prompt callback, and exposes event streams
 * for participant changes, leave reasons and whether video is enabled. setUp takes an account
 * stream and tearDown is its counterpart.
 */
package lynx.stock.videochat;

import android.app.Activity;

import com.fenterex.events.EventStream;
import com.fenterex.events.Promise;
import com.elrorel.kik.analytics.IReporterProxy;
import com.elrorel.kik.conference.LeaveReason;

import java.util.List;

import kik.core.AccountInfo;
import kik.core.datatypes.Contact;
import kik.core.interfaces.LocalStorage;
import lynx.stock.chat.fragment.KikDialogFragment;

import rx.Observable;

/**
 * Contract for one video chat: setting up and tearing down, starting calls, participants, the
 * rating prompt after a call, dialog requests, leave, participant and video-enabled streams, and
 * the reporter.
 */
public interface VideoChatSession {
    Promise<Object> startVideoChatWith(Activity activity, Contact contact);

    List<Contact> getMembersOf(Contact contact);

    void tearDown();

    void setUp(EventStream<AccountInfo> accountStream);

    /**
     * Uses the same LeaveReason type that LeaveListener and LeaveEventListener carry.
     */
    void leave(LeaveReason reason);

    /**
     * The RatingPromptListener here is the type ControllerReadyListener implements.
     */
    void onCallEnded(Contact contact, long duration, int participantCount, RatingPromptListener ratingPrompt);

    void setUserVideoEnabled(Contact contact, boolean enabled);

    void markContactsRequested(String[] jids);

    boolean showDialog(KikDialogFragment dialog);

    Promise<Boolean> confirmLeave(LeaveReason reason);

    /**
     * Emits Contact values, the type ContactChangeListener casts event data to.
     */
    EventStream<Contact> getParticipantsObservable();

    boolean isInCall(Contact contact);

    boolean isConnected();

    boolean hasParticipants(Contact contact);

    List<Contact> getRemoteParticipants();

    void onTooltipShown(Contact contact);

    /**
     * Emits LeaveReason values, the data LeaveEventListener expects.
     */
    EventStream<LeaveReason> getLeaveEvents();

    LocalStorage getLocalStorage();

    /**
     * Contact-typed proxy, the same form DeferredReporter.getProxy supplies.
     */
    IReporterProxy<Contact> getReporter();

    boolean isEmulatorMode();

    /**
     * Unlike the other streams, this is an rx Observable rather than an EventStream.
     */
    Observable<Boolean> observeVideoEnabled();
}
