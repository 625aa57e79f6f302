package kik.core.datatypes;

/**
 * The bare JID of a user ("node@domain"), as the roster's requests take it.
 */
public final class UserJid {
    private final String bareJid;

    private UserJid(String bareJid) {
        this.bareJid = bareJid;
    }

    /** The bare form of the given JID string (any "/resource" is dropped); null for null. */
    public static UserJid parse(String jid) {
        if (jid == null) {
            return null;
        }
        int slash = jid.indexOf('/');
        return new UserJid(slash >= 0 ? jid.substring(0, slash) : jid);
    }

    public String getBareJid() {
        return bareJid;
    }

    public String getLocalPart() {
        int at = bareJid.indexOf('@');
        return at >= 0 ? bareJid.substring(0, at) : bareJid;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof UserJid && bareJid.equals(((UserJid) o).bareJid);
    }

    @Override
    public int hashCode() {
        return bareJid.hashCode();
    }

    @Override
    public String toString() {
        return bareJid;
    }
}
