package kik.core.interfaces;

import kik.core.net.outgoing.BanInfo;

/**
 * Interface for anything that needs to send requests.
 */
public interface RequestSender {
    
    /**
     * Sends an outgoing request
     * @param request the request to send
     */
    public void sendOutgoing(BanInfo request);
}
