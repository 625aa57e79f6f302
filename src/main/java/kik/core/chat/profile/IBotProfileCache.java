/*
 * Stores bot profiles by jid; profileForJid may return null when none is stored.
 */
package kik.core.chat.profile;

import javax.annotation.Nullable;

import com.fenterex.core.network.xmpp.jid.Jid;

public interface IBotProfileCache {
    void storeProfile(Jid jid, BotProfile profile);
    @Nullable
    BotProfile profileForJid(Jid jid);
}
