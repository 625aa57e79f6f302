package kik.core.net.packets;

import kik.core.datatypes.Message;

/**
 * A chat message pushed to this client. The group jid is set when it was sent to a group.
 */
public class MessagePacket extends IncomingPacket {
    private final Message message;
    private final String to;
    private final String groupJid;

    public MessagePacket(String id, String from, String to, String groupJid, Message message) {
        super(id, from);
        this.to = to;
        this.groupJid = groupJid;
        this.message = message;
    }

    public Message getMessage() {
        return message;
    }

    public String getTo() {
        return to;
    }

    public String getGroupJid() {
        return groupJid;
    }

    /** The jid of the conversation the message belongs to: the group, else its sender. */
    public String getConversationJid() {
        return groupJid != null ? groupJid : getFrom();
    }
}
