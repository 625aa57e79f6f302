package kik.core.net;

import kik.core.net.packets.IncomingPacket;

/**
 * A response handler that may take pushed packets under either of its two method names.
 */
public interface ConnectionListener extends ResponseHandler {
    @Override
    default void handlePacket(IncomingPacket packet) {
        onPacketReceived(packet);
    }

    default void onPacketReceived(kik.core.net.incoming.IncomingPacket packet) {
    }
}
