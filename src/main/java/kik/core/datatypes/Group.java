/*
 * Extends Contact with a group's state: sets of member, admin, subscriber, blocked and pending JID
 * strings, plus its hashtag, picture, key, permissions and roster flags. The hashtag alone decides
 * whether the group is public and gives its code, alternate title and fallback name. The set
 * getters hand out the group's own sets, so callers add and remove entries directly. removeMember
 * also drops the JID from the admins, while the other sets change only through those getters.
 */
package kik.core.datatypes;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * A group chat: a contact whose identifier is the group's JID, with its members and admins
 * (bare JID strings) and its state in the user's roster.
 */
public class Group extends Contact {
    /**
     * A LinkedHashSet keeps JIDs in insertion order and drops duplicates; getMembers, getMemberIds
     * and getMemberJids all return this same set, not a copy.
     */
    private final Set<String> members = new LinkedHashSet<>();
    /**
     * Admin JIDs; addAdmin does not add the JID to members, so an admin need not be listed as a
     * member.
     */
    private final Set<String> admins = new LinkedHashSet<>();
    private final Set<String> subscribers = new LinkedHashSet<>();
    private final Set<String> blocked = new LinkedHashSet<>();
    private final Set<String> pendingMembers = new LinkedHashSet<>();
    private String hashtag;
    private String profilePictureUrl;
    private String status;
    private String joinedAt;
    private String groupKey;
    private MemberPermissions permissions;
    private int rank;
    private int maxMembers;
    private boolean needsAck;
    private boolean leaving;
    private boolean joined;
    /**
     * Starts true, so a new group counts as active until setActive(false); isInactive() returns
     * the negation.
     */
    private boolean active = true;
    private boolean left;
    private boolean admin;
    private boolean restricted;

    public Group(String identifier) {
        super(identifier);
    }

    public static Group fromJid(String identifier) {
        return new Group(identifier);
    }

    @Override
    public boolean isGroup() {
        return true;
    }

    /** A public group has a hashtag; a private one has none. */
    public boolean isPublic() {
        // An empty hashtag string counts as none, so a group with "" as its hashtag is private.
        return hashtag != null && hashtag.length() > 0;
    }

    public boolean isPrivate() {
        return !isPublic();
    }

    public Set<String> getMembers() {
        return members;
    }

    public Set<String> getMemberIds() {
        return members;
    }

    public int getMemberCount() {
        return members.size();
    }

    /**
     * A null contact or one without an identifier is skipped; the String overload below adds
     * whatever it is given, null included.
     */
    public void addMember(Contact contact) {
        if (contact != null && contact.getIdentifier() != null) {
            members.add(contact.getIdentifier());
        }
    }

    public void addMember(String jid) {
        members.add(jid);
    }

    /**
     * Removing the JID from admins as well means a removed member cannot stay an admin; the
     * subscriber, blocked and pending sets keep it.
     */
    public void removeMember(String jid) {
        members.remove(jid);
        admins.remove(jid);
    }

    public Set<String> getAdminIds() {
        return admins;
    }

    public Set<String> getAdmins() {
        return admins;
    }

    public void addAdmin(String jid) {
        admins.add(jid);
    }

    public void removeAdmin(String jid) {
        admins.remove(jid);
    }

    public Set<String> getSubscriberIds() {
        return subscribers;
    }

    public Set<String> getBlockedIds() {
        return blocked;
    }

    public Set<String> getPendingMembers() {
        return pendingMembers;
    }

    public String getHashtag() {
        return hashtag;
    }

    public void setHashtag(String hashtag) {
        this.hashtag = hashtag;
    }

    public String getProfilePictureUrl() {
        return profilePictureUrl;
    }

    public void setProfilePictureUrl(String profilePictureUrl) {
        this.profilePictureUrl = profilePictureUrl;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getJoinedAt() {
        return joinedAt;
    }

    public void setJoinedAt(String joinedAt) {
        this.joinedAt = joinedAt;
    }

    public String getGroupKey() {
        return groupKey;
    }

    public void setGroupKey(String groupKey) {
        this.groupKey = groupKey;
    }

    public MemberPermissions getPermissions() {
        return permissions;
    }

    public void setPermissions(MemberPermissions permissions) {
        this.permissions = permissions;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public int getMaxMembers() {
        return maxMembers;
    }

    public void setMaxMembers(int maxMembers) {
        this.maxMembers = maxMembers;
    }

    public boolean needsAck() {
        return needsAck;
    }

    public void setNeedsAck(boolean needsAck) {
        this.needsAck = needsAck;
    }

    public boolean isLeaving() {
        return leaving;
    }

    public void setLeaving(boolean leaving) {
        this.leaving = leaving;
    }

    public boolean isJoined() {
        return joined;
    }

    public void setJoined(boolean joined) {
        this.joined = joined;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public boolean isLeft() {
        return left;
    }

    public void setLeft(boolean left) {
        this.left = left;
    }

    public boolean isAdmin() {
        return admin;
    }

    public void setAdmin(boolean admin) {
        this.admin = admin;
    }

    public boolean isRestricted() {
        return restricted;
    }

    public void setRestricted(boolean restricted) {
        this.restricted = restricted;
    }

    public Set<String> getMemberJids() {
        return getMembers();
    }

    public boolean isInactive() {
        return !active;
    }

    public boolean isRemovedFromGroup() {
        // Reads the same flag as isLeft(), so leaving and being removed cannot be told apart here.
        return left;
    }

    /** The group's code: its hashtag. */
    public String getGroupCode() {
        return hashtag;
    }

    /** A public group's other title is its hashtag. */
    public boolean hasAlternateTitle() {
        // The same test as isPublic(): only a non-empty hashtag counts.
        return hashtag != null && hashtag.length() > 0;
    }

    public String getAlternateTitle() {
        return hashtag;
    }

    /** A public group without a name is shown by its hashtag, as its preview shows it. */
    @Override
    protected String getUnnamedTitle() {
        // With no display name or username, a group with hashtag "cats" is titled "cats"; without
        // a hashtag, identifier "room@domain" gives "room".
        return hasAlternateTitle() ? hashtag : super.getUnnamedTitle();
    }
}
