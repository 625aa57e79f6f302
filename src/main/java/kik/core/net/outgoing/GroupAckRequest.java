package kik.core.net.outgoing;

/**
 * Tells the server that this client has stored a group it was added to.
 */
public class GroupAckRequest extends GroupJidRequest {
    public GroupAckRequest(String id, String groupJid) {
        super(id, groupJid);
    }

    @Override
    public String getOperation() {
        return "group.ack";
    }
}
