package kik.core.net.packets;

/**
 * A packet the server pushed to this client: its id and the jid it came from.
 */
public abstract class IncomingPacket implements kik.core.net.incoming.IncomingPacket {
    private final String id;
    private final String from;

    protected IncomingPacket(String id, String from) {
        this.id = id;
        this.from = from;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getFrom() {
        return from;
    }
}
