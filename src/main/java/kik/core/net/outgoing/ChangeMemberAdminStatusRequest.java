/*
 * Builds the request that changes a group member's admin role. The constructor keeps the member's
 * jid and the change, getOperation picks the operation name from the change, and writeRequest adds
 * the member field.
 */
package kik.core.net.outgoing;

import com.google.gson.JsonObject;

import kik.core.profile.GroupManager;

/**
 * Promotes a member of a group to admin, or demotes an admin.
 */
public class ChangeMemberAdminStatusRequest extends GroupJidRequest {
    private final String contactJid;
    private final GroupManager.PermissionChange change;

    public ChangeMemberAdminStatusRequest(String id, String groupJid, String contactJid,
            GroupManager.PermissionChange change) {
        super(id, groupJid);
        this.contactJid = contactJid;
        this.change = change;
    }

    @Override
    public String getOperation() {
        // Any value other than PROMOTE, null included, gives group.demote.
        return change == GroupManager.PermissionChange.PROMOTE ? "group.promote" : "group.demote";
    }

    @Override
    protected void writeRequest(JsonObject out) {
        // The parent's fields go into the same object first, and member is added alongside them.
        super.writeRequest(out);
        out.addProperty("member", contactJid);
    }

    public String getContactJid() {
        return contactJid;
    }

    public GroupManager.PermissionChange getChange() {
        return change;
    }
}
