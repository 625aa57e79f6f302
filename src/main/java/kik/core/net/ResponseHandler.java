package kik.core.net;

import kik.core.net.packets.IncomingPacket;

/**
 * Receives every packet the server pushes that answers no request of this client.
 */
public interface ResponseHandler {
    void handlePacket(IncomingPacket packet);
}
