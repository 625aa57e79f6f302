/*
 * Carries a group's members, admins, name, description, public marker and per-entry permissions as
 * an attachment that is kept out of history and does not notify.
 */
package kik.core.datatypes.messageExtensions;

import java.util.HashMap;
import java.util.List;
import java.util.Vector;

import kik.core.datatypes.MemberPermissions;

public class GroupInfoAttachment extends MessageAttachment {
    private String description;
    private boolean isPublic;

    private Vector<String> adminJids;
    private Vector<String> memberJids;

    private HashMap<String, MemberPermissions.Type> permissions;
    private String groupJid;
    private String groupName;

    /**
     * The vectors and permission map are stored as passed, not copied, so later changes by the
     * caller show through the getters and the other way round; null arguments are kept as null.
     */
    public GroupInfoAttachment(Vector<String> memberJids, Vector<String> adminJids, String groupJid,
                               String groupName, String description, boolean isPublic, HashMap<String, MemberPermissions.Type> permissions) {
        super(false, false);
        this.memberJids = memberJids;
        this.adminJids = adminJids;
        this.groupJid = groupJid;
        this.groupName = groupName;
        this.description = description;
        this.isPublic = isPublic;
        this.permissions = permissions;
    }

    /**
     * Returns the stored Vector itself, typed as a List.
     */
    public final List<String> getMemberJids() {
        return this.memberJids;
    }

    public final Vector<String> getAdminJids() {
        return this.adminJids;
    }

    /**
     * Keys are strings mapped to MemberPermissions.Type values; the map is null if null was passed
     * in.
     */
    public final HashMap<String, MemberPermissions.Type> getPermissions() {
        return this.permissions;
    }

    public final String getGroupName() {
        return this.groupName;
    }

    public final String getDescription() {
        return this.description;
    }

    public final boolean isPublic() {
        return this.isPublic;
    }
}
