package kik.core.net.incoming;

/**
 * A packet the server sent without being asked.
 */
public interface IncomingPacket {
    String getId();

    String getFrom();
}
