/*
 * Decides when a background call should be left automatically. It leaves only after the user has
 * had company and then been left alone. The participant setter and the foreground/background hooks
 * each update one flag and then either arm or cancel a single Timer. A pending leave is dropped if
 * anyone returns or the app comes to the front. Once the timer has fired, markTimedOut blocks any
 * later scheduling for the life of the object.
 */
package lynx.stock.videochat;

import com.elrorel.kik.conference.LeaveReason;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import kik.core.datatypes.Contact;

/**
 * Leaves the chat 3 seconds after the user is left alone while the app is in the background.
 */
public final class BackgroundLeaveTimer {
  /**
   * Guards only leaveTimer, so the schedule and cancel steps cannot both create a timer or cancel
   * a stale one.
   */
  private final Object timerLock;
  private LeaveListener listener;
  private String conversationId;
  /**
   * Null while no leave is pending; scheduleLeave creates at most one at a time.
   */
  private Timer leaveTimer;
  private boolean inBackground;
  private boolean participantsPresent;
  /**
   * One-way latch; once true, no leave can be scheduled again.
   */
  private boolean timedOut;
  /**
   * Latches true on the first non-empty list, so a call that never had company is never left
   * automatically.
   */
  private boolean hasParticipants;
  
  public BackgroundLeaveTimer(String conversationId, boolean inBackground, List<Contact> participants, LeaveListener listener) {
    this.timerLock = new Object();
    this.conversationId = conversationId;
    this.inBackground = inBackground;
    this.listener = listener;
    this.hasParticipants = false;
    this.participantsPresent = false;
    this.timedOut = false;
    // Runs after the flags are set; an empty starting list does not arm the timer, because
    // hasParticipants is still false.
    this.setParticipants(participants);
  }

  /**
   * Called from the timer task itself; cancelling its own Timer there still lets the running task
   * finish and call onLeave.
   */
  public final void markTimedOut() {
    this.timedOut = true;
    this.cancelLeave();
  }
  
  public final void setParticipants(List<Contact> participants) {
    // The list must be non-null. Example: [A] then [] while in background arms the timer; [B]
    // within 3000 ms cancels it.
    if(!participants.isEmpty()) {
      this.hasParticipants = true;
      this.participantsPresent = true;
      this.cancelLeave();
    } else {
      this.participantsPresent = false;
      this.scheduleLeave();
    }
    
  }
  
  public final void onEnterBackground() {
    this.inBackground = true;
    this.scheduleLeave();
  }
  
  public final void onEnterForeground() {
    this.inBackground = false;
    this.cancelLeave();
  }
  
  private void scheduleLeave() {
    synchronized(this.timerLock) {
      // Each condition is re-checked on every call, so a repeat background event or a repeat empty
      // list with a timer already pending does nothing.
      if(!this.participantsPresent && this.hasParticipants && this.inBackground && !this.timedOut && this.leaveTimer == null) {
        this.leaveTimer = new Timer();
        this.leaveTimer.schedule(new TimerTask() {
          @Override
          public final void run() {
            // Marked timed out before notifying, so nothing the listener triggers can re-arm the
            // timer.
            BackgroundLeaveTimer.this.markTimedOut();
            BackgroundLeaveTimer.this.listener.onLeave(LeaveReason.LEFT_ALONE_IN_BG, BackgroundLeaveTimer.this.conversationId);
          }
        }, 3000L);
      }
      
    }
  }
  
  private void cancelLeave() {
    synchronized(this.timerLock) {
      if(this.leaveTimer != null) {
        this.leaveTimer.cancel();
        this.leaveTimer = null;
      }
      
    }
  }
}
