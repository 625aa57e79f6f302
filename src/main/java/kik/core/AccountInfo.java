package kik.core;

import kik.core.datatypes.Jid;
import kik.core.interfaces.LocalStorage;

/**
 * Who is signed in: the account's JID and username, as kept in local storage under the KEY_
 * names below. An account with no JID stored is not registered.
 */
public final class AccountInfo {
    public static final String KEY_JID = "kik.core.AccountInfo.jid";
    public static final String KEY_USERNAME = "kik.core.AccountInfo.username";

    private final String jid;
    private final String username;

    public AccountInfo(String jid, String username) {
        this.jid = jid;
        this.username = username;
    }

    /** The account kept in storage; its fields are null when none is. */
    public static AccountInfo from(LocalStorage storage) {
        if (storage == null) {
            return new AccountInfo(null, null);
        }
        return new AccountInfo(storage.getString(KEY_JID, null), storage.getString(KEY_USERNAME, null));
    }

    public static boolean isRegistered(LocalStorage storage) {
        String jid = from(storage).getJidString();
        return jid != null && jid.length() > 0;
    }

    /** Keeps this account in storage, where {@link #from} finds it. */
    public void save(LocalStorage storage) {
        storage.setString(KEY_JID, jid);
        storage.setString(KEY_USERNAME, username);
    }

    /** The bare JID string of the account, or null. */
    public String getJidString() {
        return jid;
    }

    /** The account's JID, or null when none is stored or it cannot be parsed. */
    public Jid getJid() {
        return jid == null ? null : Jid.parse(jid);
    }

    public String getUsername() {
        return username;
    }
}
