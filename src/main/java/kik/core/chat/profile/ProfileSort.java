package kik.core.chat.profile;

/**
 * Reports that a contact's profile changed: the contact's bare JID.
 */
public final class ProfileSort {
    public final String jid;

    public ProfileSort(String jid) {
        this.jid = jid;
    }
}
