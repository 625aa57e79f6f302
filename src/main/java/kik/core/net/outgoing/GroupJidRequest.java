package kik.core.net.outgoing;

import com.google.gson.JsonObject;

/**
 * A request about one group, named by its jid.
 */
abstract class GroupJidRequest extends OutgoingRequest {
    private String groupJid;

    GroupJidRequest(String id, String groupJid) {
        super(id);
        this.groupJid = groupJid;
    }

    @Override
    protected void writeRequest(JsonObject out) {
        out.addProperty("group", groupJid);
    }

    /** The group the reply names, where the server made a new one. */
    @Override
    protected void parseResponse(JsonObject in) {
        JsonObject group = GroupReplies.group(in);
        if (group != null && group.has("jid")) {
            groupJid = str(group, "jid");
        }
    }

    public String getGroupJid() {
        return groupJid;
    }
}
