package kik.core.xiphias;

import com.fenterex.core.network.xmpp.jid.Jid;
import com.fenterex.events.Promise;

/**
 * Bots' profiles: the promise resolves with an EntityService.GetBotsResponse.
 */
public interface BotService {
    Promise fetchBot(Jid jid);
}
