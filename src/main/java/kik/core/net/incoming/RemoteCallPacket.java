package kik.core.net.incoming;

import kik.core.datatypes.Message;

/**
 * A server push that calls a method of this client; the call rides on the message's attachment.
 */
public interface RemoteCallPacket extends IncomingPacket {
    Message getMessage();
}
