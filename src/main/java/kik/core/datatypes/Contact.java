package kik.core.datatypes;

import com.fenterex.core.network.xmpp.jid.Jid;

/**
 * A person, bot or group that the user can chat with, keyed by its bare JID string. The
 * stores fill in its profile fields and roster flags.
 */
public class Contact {
    private final String identifier;
    private String displayName;
    private String username;
    private String firstName;
    private String lastName;
    private String photoUrl;
    private boolean inRoster;
    private boolean blocked;
    private boolean verified;
    private boolean placeholder;
    private boolean muted;
    private boolean hidden;
    private boolean bot;
    private boolean trusted;
    private boolean photoHidden;
    private boolean deleted;
    private boolean ignored;
    private boolean self;
    private boolean online;
    private String nickname;

    public Contact(String identifier) {
        this.identifier = identifier;
    }

    public static Contact fromJid(String identifier) {
        return new Contact(identifier);
    }

    /** The bare JID string ("node@domain"). */
    public String getIdentifier() {
        return identifier;
    }

    /** The bare JID, or null when the identifier is not one. */
    public Jid getJid() {
        try {
            return identifier == null ? null : Jid.parse(identifier);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** The contact's value where the message views map contacts to text: its display name. */
    public String getValue() {
        return getDisplayName();
    }

    public boolean isGroup() {
        return false;
    }

    /** The name to show: the display name, else the username, else the unnamed title. */
    public String getDisplayName() {
        if (displayName != null && displayName.length() > 0) {
            return displayName;
        }
        if (username != null && username.length() > 0) {
            return username;
        }
        return getUnnamedTitle();
    }

    /** The name of a contact that has neither a display name nor a username: the JID's node. */
    protected String getUnnamedTitle() {
        if (identifier == null) {
            return null;
        }
        int at = identifier.indexOf('@');
        return at > 0 ? identifier.substring(0, at) : identifier;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public boolean isInRoster() {
        return inRoster;
    }

    public void setInRoster(boolean inRoster) {
        this.inRoster = inRoster;
    }

    public boolean isBlocked() {
        return blocked;
    }

    public void setBlocked(boolean blocked) {
        this.blocked = blocked;
    }

    public boolean isVerified() {
        return verified;
    }

    public void setVerified(boolean verified) {
        this.verified = verified;
    }

    /** True while only the JID is known and the profile has not been loaded. */
    public boolean isPlaceholder() {
        return placeholder;
    }

    public void setPlaceholder(boolean placeholder) {
        this.placeholder = placeholder;
    }

    public boolean isMuted() {
        return muted;
    }

    public void setMuted(boolean muted) {
        this.muted = muted;
    }

    public boolean isHidden() {
        return hidden;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    public boolean isBot() {
        return bot;
    }

    public void setBot(boolean bot) {
        this.bot = bot;
    }

    public boolean isTrusted() {
        return trusted;
    }

    public void setTrusted(boolean trusted) {
        this.trusted = trusted;
    }

    public boolean isPhotoHidden() {
        return photoHidden;
    }

    public void setPhotoHidden(boolean photoHidden) {
        this.photoHidden = photoHidden;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    public boolean isIgnored() {
        return ignored;
    }

    public void setIgnored(boolean ignored) {
        this.ignored = ignored;
    }

    public boolean isSelf() {
        return self;
    }

    public void setSelf(boolean self) {
        this.self = self;
    }

    public boolean isOnline() {
        return online;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    /** The name to show; see getDisplayName(). */
    public String getName() {
        return getDisplayName();
    }

    /** A friend is a contact in the user's roster. */
    public boolean isFriend() {
        return inRoster;
    }

    /** Accepted: the user has added the contact to the roster. */
    public boolean isAccepted() {
        return inRoster;
    }

    /** Still a placeholder, its details not fetched yet. */
    public boolean isLoading() {
        return placeholder;
    }

    public boolean canMessage() {
        return !blocked && !deleted;
    }

    public String getJidString() {
        return identifier;
    }

    /** The line under the name: the username. */
    public String getSubtitle() {
        return username;
    }

    /** The bare JID, or null when the identifier is not one. */
    public com.fenterex.core.network.xmpp.jid.Jid getBareJid() {
        try {
            return identifier == null ? null : com.fenterex.core.network.xmpp.jid.Jid.parse(identifier);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** Whether the identifier is a JID. */
    public boolean isValid() {
        return getJid() != null;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Contact && identifier != null && identifier.equals(((Contact) o).identifier);
    }

    @Override
    public int hashCode() {
        return identifier == null ? 0 : identifier.hashCode();
    }

    @Override
    public String toString() {
        return identifier;
    }
}
