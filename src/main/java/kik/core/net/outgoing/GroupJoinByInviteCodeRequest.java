/*
 * Joins through an invite code: the frame holds the group jid, code and source. On success the
 * inherited parse first takes any new group jid, then the reply's group object is read into a
 * Group, which is null if the object is absent or has no jid.
 */
package kik.core.net.outgoing;

import com.google.gson.JsonObject;

import kik.core.datatypes.Group;

/**
 * Joins a group through an invite code.
 */
public class GroupJoinByInviteCodeRequest extends GroupJidRequest {
    private final String inviteCode;
    private final String inviteSource;
    private Group group;

    public GroupJoinByInviteCodeRequest(String inviteCode, String groupJid, String inviteSource) {
        // Passing a null id makes OutgoingRequest draw one from SessionIdProvider.
        super(null, groupJid);
        this.inviteCode = inviteCode;
        this.inviteSource = inviteSource;
    }

    @Override
    public String getOperation() {
        return "group.join.code";
    }

    @Override
    protected void writeRequest(JsonObject out) {
        super.writeRequest(out);
        out.addProperty("code", inviteCode);
        out.addProperty("source", inviteSource);
    }

    @Override
    protected void parseResponse(JsonObject in) {
        super.parseResponse(in);
        group = GroupReplies.readGroup(GroupReplies.group(in));
    }

    public Group getGroup() {
        return group;
    }
}
