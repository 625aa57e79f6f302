/*
 * Renames a group by writing the group jid and the new name; the inherited parse replaces the
 * stored jid when the reply's group object names one.
 */
package kik.core.net.outgoing;

import com.google.gson.JsonObject;

/**
 * Renames a group.
 */
public class GroupChangeNameRequest extends GroupJidRequest {
    private final String name;

    public GroupChangeNameRequest(String id, String groupJid, String name) {
        super(id, groupJid);
        this.name = name;
    }

    @Override
    public String getOperation() {
        return "group.rename";
    }

    @Override
    protected void writeRequest(JsonObject out) {
        super.writeRequest(out);
        out.addProperty("name", name);
    }

    public String getName() {
        return name;
    }
}
