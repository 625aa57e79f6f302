package kik.core.net.packets;

import kik.core.datatypes.Message;

/**
 * A server push that calls a method of this client; the message carries a
 * XiphiasMobileRemoteCallAttachment naming the service and method.
 */
public class RemoteCallPacket extends MessagePacket implements kik.core.net.incoming.RemoteCallPacket {
    public RemoteCallPacket(String id, String from, String to, Message message) {
        super(id, from, to, null, message);
    }
}
