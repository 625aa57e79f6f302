package lynx.stock.scan;

import com.fenterex.events.EventStream;
import com.fenterex.events.Promise;

import kik.core.datatypes.Message;
import kik.core.interfaces.ICommunication;
import kik.core.interfaces.RosterStore;
import kik.core.net.ConnectionConfig;
import kik.core.storage.ProtoStorage;

/**
 * Holds what scanning codes needs: the store, the connection settings, the start-up promise, the
 * messaging link, the incoming messages and the roster. The app builds one (ScanModule) and
 * profile screens are given it.
 */
public class ScanManager {

    private final ProtoStorage storage;
    private final ConnectionConfig config;
    private final Promise<Object> bootstrap;
    private final ICommunication communication;
    private final EventStream<Message> messages;
    private final RosterStore roster;

    public ScanManager(ProtoStorage storage, ConnectionConfig config, Promise<Object> bootstrap,
                       ICommunication communication, EventStream<Message> messages, RosterStore roster) {
        this.storage = storage;
        this.config = config;
        this.bootstrap = bootstrap;
        this.communication = communication;
        this.messages = messages;
        this.roster = roster;
    }
}
