/*
 * Declares a server connection for sending OutgoingRequest packets and watching connection state.
 * initialize takes the executor, ConnectionConfig and TimestampSource. connect and
 * scheduleReconnect throw the nested BadStateException. Sends resolve with the request, and
 * connection, ping, message, error and status changes are published as Events. Callers add
 * ResponseHandler objects and hear back through the nested ConnectionListener and ReadyCallback.
 */
package kik.core.interfaces;

import com.fenterex.events.Event;
import com.fenterex.events.Promise;

import java.util.concurrent.ExecutorService;

import kik.core.AccountSession;
import kik.core.net.ConnectionConfig;
import kik.core.net.ResponseHandler;
import kik.core.net.outgoing.OutgoingRequest;

public interface ICommunication {
    Promise<OutgoingRequest> sendPacket(OutgoingRequest outgoingRequest);

    /**
     * Same as sendPacket, with an added flag that chooses whether the request is resent when the
     * connection drops.
     */
    Promise<OutgoingRequest> sendPacketResendOnDrop(OutgoingRequest outgoingRequest, boolean resendOnDrop);

    Event<Void> getConnectionEvents();

    /**
     * BadStateException is checked, so every caller must catch or declare it.
     */
    void connect(String serverName, ConnectionListener connectionListener, boolean trustKeyStore) throws BadStateException;

    void initialize(ExecutorService executor, ConnectionConfig config, TimestampSource timestampSource);

    /**
     * waitTime is a long, and the outcome arrives through readyCallback's onReady or onFailed.
     */
    void scheduleReconnect(ReadyCallback readyCallback, long waitTime) throws BadStateException;

    void addResponseHandler(ResponseHandler handler);

    void setAccountInfo(AccountSession accountInfo);

    boolean isValidHost(String domain);

    Event<Boolean> getConnectedState();

    void removeResponseHandler(ResponseHandler handler);

    Event<Long> getPingEvents();

    Event<Object> getMessageEvents();

    Event<Void> getErrorEvents();

    Event<String> getStatusEvents();

    void disconnect();

    /**
     * The connect time and the byte counters are longs, so they can grow past the int range.
     */
    long getConnectTime();

    long getBytesSent();

    String getSessionId();

    long getBytesReceived();

    boolean isSignedIn();

    int getRetryCount();

    boolean isRunning();

    void reconnect();

    void resume();

    /**
     * Callbacks passed to connect. onRetry receives the current retry count as an int.
     */
    public interface ConnectionListener {
        void onConnected();

        void onRetry(int retryCount);

        void onDisconnected();
    }

    public static class BadStateException extends Exception {
        /**
         * A fixed serialVersionUID keeps the serialized form compatible even if the class changes.
         */
        private static final long serialVersionUID = 6141882137133900419L;

        public BadStateException(String message) {
            super(message);
        }
    }

    /**
     * A two-outcome callback passed to scheduleReconnect.
     */
    public interface ReadyCallback {
        void onReady();

        void onFailed();
    }
}
