package kik.core.datatypes;

/**
 * A contact as a group's record or a server push describes it: its bare JID, name, picture and
 * role in the group.
 */
public class ContactUpdate {
    private final String jid;
    private final String displayName;
    private final String avatarUrl;
    private final MemberPermissions.Type role;

    public ContactUpdate(String jid) {
        this(jid, null, null, null);
    }

    public ContactUpdate(String jid, String displayName, String avatarUrl, MemberPermissions.Type role) {
        this.jid = jid;
        this.displayName = displayName;
        this.avatarUrl = avatarUrl;
        this.role = role;
    }

    /** The bare JID string of the contact. */
    public String getJid() {
        return jid;
    }

    /** How a group's lists name the contact (GroupLookupImpl, ProfileUtils): its display name, else its JID. */
    public String getId() {
        return displayName != null ? displayName : jid;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    /** The contact's role in the group; null outside a group. */
    public MemberPermissions.Type getRole() {
        return role;
    }
}
