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
 * Contract for one video chat: starting and ending calls, participants, invitations, permission
 * and dialog requests, leave, participant and mute streams, and the reporter.
 */
public interface VideoChatSession {
    Promise<Object> startVideoChatWith(Activity activity, Contact contact);

    List<Contact> getMembersOf(Contact contact);

    void endCall();

    void addStateListener(EventStream<AccountInfo> stream);

    void leave(LeaveReason reason);

    void inviteUser(Contact contact, long timeout, int source, ControllerListener listener);

    void setUserVideoEnabled(Contact contact, boolean enabled);

    void requestPermissions(String[] permissions);

    boolean showDialog(KikDialogFragment dialog);

    /**
     * Leave confirmation completes asynchronously through the returned Promise instead of
     * blocking.
     */
    Promise<Boolean> confirmLeave(LeaveReason reason);

    EventStream<Contact> getParticipantsObservable();

    boolean isInCall(Contact contact);

    boolean isConnected();

    boolean canInvite(Contact contact);

    List<Contact> getRemoteParticipants();

    void onTooltipShown(Contact contact);

    EventStream<LeaveReason> getLeaveEvents();

    LocalStorage getAccount();

    IReporterProxy<Contact> getReporter();

    boolean isVideoOn();

    Observable<Boolean> observeMuted();
}
