package kik.core.net.packets;

import java.util.List;

/**
 * A delivery or read receipt from another user for messages this client sent.
 */
public class ReceiptPacket extends IncomingPacket {
    public static final String DELIVERED = "delivered";
    public static final String READ = "read";

    private final String type;
    private final List<String> messageIds;

    public ReceiptPacket(String id, String from, String type, List<String> messageIds) {
        super(id, from);
        this.type = type;
        this.messageIds = messageIds;
    }

    public String getType() {
        return type;
    }

    public List<String> getMessageIds() {
        return messageIds;
    }
}
