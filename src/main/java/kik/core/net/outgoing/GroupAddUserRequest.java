/*
 * Adds members to a group: the frame holds the group jid and the members array, and the reply's
 * "added" list replaces invitedContacts, which starts empty, so getInvitedContacts never returns
 * null.
 */
package kik.core.net.outgoing;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Adds users to a group. The reply lists the users the server added.
 */
public class GroupAddUserRequest extends GroupJidRequest {
    private final List<String> members;
    private List<String> invitedContacts = new ArrayList<String>();

    public GroupAddUserRequest(String id, String groupJid, List<String> members) {
        super(id, groupJid);
        this.members = members;
    }

    @Override
    public String getOperation() {
        return "group.add";
    }

    @Override
    protected void writeRequest(JsonObject out) {
        super.writeRequest(out);
        // A null members list goes out as an empty array, because array() skips null.
        out.add("members", array(members));
    }

    @Override
    protected void parseResponse(JsonObject in) {
        super.parseResponse(in);
        invitedContacts = strings(in, "added");
    }

    public List<String> getMembers() {
        return members;
    }

    public List<String> getInvitedContacts() {
        return invitedContacts;
    }
}
