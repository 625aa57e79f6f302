package kik.core.xiphias;

import com.fenterex.core.network.xmpp.jid.Jid;
import com.fenterex.entity.mobile.EntityService;
import com.fenterex.events.Promise;

import kik.core.interfaces.ICommunication;

/**
 * Fetches bots' entities over the communication.
 */
public class BotServiceImpl implements BotService {
    private final ICommunication communication;

    public BotServiceImpl(ICommunication communication) {
        this.communication = communication;
    }

    @Override
    public Promise fetchBot(Jid jid) {
        EntityService.GetBotsRequest request = EntityService.GetBotsRequest.newBuilder()
                .addIds(JidConverter.toBareUserJid(jid))
                .build();
        return XiphiasServiceImpl.unwrap(RpcRequest.create(request).send(communication));
    }
}
