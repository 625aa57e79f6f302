/*
 * Callback for an automatic or requested leave, giving why it happened and which conversation id
 * it applies to.
 */
package lynx.stock.videochat;

import com.elrorel.kik.conference.LeaveReason;

public interface LeaveListener {
    void onLeave(LeaveReason reason, String conversationId);
}
