/*
 * Leaves a group by sending only its jid; the inherited parse may replace that jid from the reply.
 */
package kik.core.net.outgoing;

/**
 * Leaves a group.
 */
public class GroupLeaveRequest extends GroupJidRequest {
    public GroupLeaveRequest(String id, String groupJid) {
        super(id, groupJid);
    }

    @Override
    public String getOperation() {
        return "group.leave";
    }
}
