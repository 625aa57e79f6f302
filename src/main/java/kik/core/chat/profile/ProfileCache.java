/*
 * Stores contact profiles by jid; profileForJid may return null when none is stored.
 */
package kik.core.chat.profile;

import javax.annotation.Nullable;

import com.fenterex.core.network.xmpp.jid.Jid;

public interface ProfileCache {
    void storeProfile(Jid jid, ContactProfile profile);

    @Nullable
    ContactProfile profileForJid(Jid jid);
}
