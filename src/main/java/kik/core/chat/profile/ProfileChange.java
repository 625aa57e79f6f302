package kik.core.chat.profile;

/**
 * Reports that a contact's profile changed: the contact's bare JID.
 */
public final class ProfileChange {
    public final String jid;

    public ProfileChange(String jid) {
        this.jid = jid;
    }
}
