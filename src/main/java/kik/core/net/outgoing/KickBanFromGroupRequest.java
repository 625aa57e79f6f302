/*
 * Acts on one member of a group. A factory picks the operation name (kick, ban or unban), and the
 * frame carries the group jid and the member jid under that operation. Reply parsing is the
 * inherited one, which only updates the group jid.
 */
package kik.core.net.outgoing;

import com.google.gson.JsonObject;

/**
 * Removes a member from a group, bans one, or lifts a ban.
 */
public class KickBanFromGroupRequest extends GroupJidRequest {
    private final String contactJid;
    private final String operation;

    /**
     * Kept private so the operation can only be one of the three strings the factories pass.
     */
    private KickBanFromGroupRequest(String id, String groupJid, String contactJid, String operation) {
        super(id, groupJid);
        this.contactJid = contactJid;
        this.operation = operation;
    }

    public static KickBanFromGroupRequest requestKickUser(String id, String groupJid, String contactJid) {
        return new KickBanFromGroupRequest(id, groupJid, contactJid, "group.kick");
    }

    public static KickBanFromGroupRequest requestBanUser(String id, String groupJid, String contactJid) {
        return new KickBanFromGroupRequest(id, groupJid, contactJid, "group.ban");
    }

    public static KickBanFromGroupRequest requestUnbanUser(String id, String groupJid, String contactJid) {
        return new KickBanFromGroupRequest(id, groupJid, contactJid, "group.unban");
    }

    @Override
    public String getOperation() {
        return operation;
    }

    @Override
    protected void writeRequest(JsonObject out) {
        super.writeRequest(out);
        out.addProperty("member", contactJid);
    }

    public String getContactJid() {
        return contactJid;
    }
}
