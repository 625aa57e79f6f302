/*
 * Keeps bot profiles in a HashMap by jid, in memory only; storing again for a jid replaces the old
 * profile, and unknown jids return null.
 */
package kik.core.chat.profile;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

import com.fenterex.core.network.xmpp.jid.Jid;

public class BotProfileCache implements IBotProfileCache {
    private final Map<Jid, BotProfile> _memoryCache = new HashMap<>();

    @Override
    public void storeProfile(Jid jid, BotProfile profile) {
        _memoryCache.put(jid, profile);
    }

    @Nullable
    @Override
    public BotProfile profileForJid(Jid jid) {
        return _memoryCache.get(jid);
    }
}
