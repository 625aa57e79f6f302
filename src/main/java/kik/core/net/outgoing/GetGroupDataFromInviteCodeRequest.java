/*
 * Wraps a raw invite code in a group.invite.lookup request, sending it as lowercase hex. From the
 * reply it keeps both the parsed GroupData and the group's jid. Instances come only from the
 * static factory, because the constructor is private.
 */
package kik.core.net.outgoing;

import com.google.gson.JsonObject;

import kik.core.datatypes.GroupData;

/**
 * Looks up the group an invite code leads to, for a preview before joining.
 */
public class GetGroupDataFromInviteCodeRequest extends OutgoingRequest {
    private final byte[] inviteCode;
    private GroupData group;
    private String jidString;

    private GetGroupDataFromInviteCodeRequest(byte[] inviteCode) {
        super(null);
        this.inviteCode = inviteCode;
    }

    /** Null for a missing code, so that nothing is sent. */
    public static GetGroupDataFromInviteCodeRequest GetGroupDataFromInviteCodeRequest(byte[] inviteCode) {
        // A null code gives a null request, so callers check before sending; an empty array still
        // gives a request.
        return inviteCode == null ? null : new GetGroupDataFromInviteCodeRequest(inviteCode);
    }

    @Override
    public String getOperation() {
        return "group.invite.lookup";
    }

    @Override
    protected void writeRequest(JsonObject out) {
        StringBuilder hex = new StringBuilder();
        for (byte b : inviteCode) {
            // %02x writes two lowercase digits per byte, and a negative byte as its unsigned
            // value: -1 becomes "ff" and 10 becomes "0a".
            hex.append(String.format("%02x", b));
        }
        out.addProperty("code", hex.toString());
    }

    @Override
    protected void parseResponse(JsonObject in) {
        JsonObject g = GroupReplies.group(in);
        group = GroupDataReplies.readGroupData(g);
        // Read from the same group object; when there is none, jidString stays null.
        jidString = g == null ? null : str(g, "jid");
    }

    public String getJidString() {
        return jidString;
    }

    public GroupData getGroup() {
        return group;
    }
}
