/*
 * Joins a public group: the frame carries the group jid with the group name, user jid and csid,
 * and a successful reply updates the group jid and yields a Group from the reply's group object.
 */
package kik.core.net.outgoing;

import com.google.gson.JsonObject;

import kik.core.datatypes.Group;

/**
 * Joins a public group by its jid.
 */
public class GroupJoinRequest extends GroupJidRequest {
    private final String groupName;
    private final String userJid;
    private final String csid;
    private Group group;

    public GroupJoinRequest(String groupName, String groupJid, String userJid, String csid) {
        super(null, groupJid);
        this.groupName = groupName;
        this.userJid = userJid;
        this.csid = csid;
    }

    @Override
    public String getOperation() {
        return "group.join";
    }

    @Override
    protected void writeRequest(JsonObject out) {
        super.writeRequest(out);
        out.addProperty("name", groupName);
        out.addProperty("user", userJid);
        out.addProperty("csid", csid);
    }

    @Override
    protected void parseResponse(JsonObject in) {
        super.parseResponse(in);
        // Runs after super.parseResponse, so when the group object has a jid, getGroupJid and
        // getGroup both reflect that same jid.
        group = GroupReplies.readGroup(GroupReplies.group(in));
    }

    public Group getGroup() {
        return group;
    }
}
