package kik.core.datatypes;

/**
 * An entry of the block list: the blocked user's bare JID.
 */
public class BlockedUser {
    private final String jid;

    public BlockedUser(String jid) {
        this.jid = jid;
    }

    public String getJid() {
        return jid;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BlockedUser && jid != null && jid.equals(((BlockedUser) o).jid);
    }

    @Override
    public int hashCode() {
        return jid == null ? 0 : jid.hashCode();
    }
}
