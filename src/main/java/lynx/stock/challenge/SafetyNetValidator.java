/*
 * Starts a check when the server sends a TriggerSafetyNetCheck remote call on the MobileSafetyNet
 * service, and also when the connected-state event reports false through ReconnectListener.
 * requestNonce fetches a nonce over the connection, maps it to bytes with NonceExtractor and
 * passes it to SafetyNet attest, after which AttestationResultCallback sends the JWS on. If the
 * Google API client is not connected, pendingConnect records the request and onConnected replays
 * it. dispose removes every subscription and handler and makes requestNonce return early.
 */
package lynx.stock.challenge;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.safetynet.SafetyNet;
import com.fenterex.events.PromiseCallback;
import com.fenterex.events.Promises;
import com.fenterex.events.SubscriptionBag;

import javax.inject.Inject;

import kik.core.datatypes.messageExtensions.MessageAttachment;
import kik.core.datatypes.messageExtensions.XiphiasMobileRemoteCallAttachment;
import kik.core.interfaces.ICommunication;
import kik.core.net.ConnectionListener;
import kik.core.net.incoming.IncomingPacket;
import kik.core.net.incoming.RemoteCallPacket;
import kik.core.xiphias.XiphiasRpc;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Runs a SafetyNet attestation when the server asks for one and sends the result back to the server.
 */
public class SafetyNetValidator implements GoogleApiClient.ConnectionCallbacks, ConnectionListener {

    /**
     * Package-visible so that AttestationResultCallback can log under this class's name.
     */
    static Logger logger = LoggerFactory.getLogger(SafetyNetValidator.class.getSimpleName());

    /**
     * Package-visible; AttestationResultCallback sends its verify request over this connection.
     */
    final ICommunication communication;
    /**
     * Set when a check is requested while the API client is disconnected; it holds at most one
     * pending check, however many requests arrive.
     */
    private boolean pendingConnect = false;
    private boolean disposed = false;
    private final SubscriptionBag subscriptions = new SubscriptionBag();
    private final GoogleApiClient apiClient;

    @Inject
    public SafetyNetValidator(ICommunication communication, Context context) {
        this.communication = communication;
        subscriptions.add(communication.getConnectedState(), ReconnectListener.of(this));
        communication.addResponseHandler(this);
        apiClient = new GoogleApiClient.Builder(context.getApplicationContext())
                .addApi(SafetyNet.API)
                .addConnectionCallbacks(this)
                .build();
        // connect is asynchronous; until onConnected runs, requestNonce only sets pendingConnect.
        apiClient.connect();
    }

    public final void dispose() {
        // Makes later requestNonce calls return at once. The callback unregistration and
        // disconnect below keep onConnected from replaying a pending check.
        disposed = true;
        this.subscriptions.clear();
        this.communication.removeResponseHandler(this);
        this.apiClient.unregisterConnectionCallbacks(this);
        this.apiClient.disconnect();
    }

    @Override
    public void onConnected(Bundle bundle) {
        // Replays at most one pending check, clearing the flag first so that requestNonce can set
        // it again if the client is still not ready.
        if (pendingConnect) {
            pendingConnect = false;
            requestNonce();
        }
    }

    @Override
    public void onConnectionSuspended(int cause) {
        // do nothing
    }

    @Override
    public final void onPacketReceived(IncomingPacket packet) {
        if (packet instanceof RemoteCallPacket) {
            XiphiasMobileRemoteCallAttachment attachment = MessageAttachment.getAttachment(
                    ((RemoteCallPacket) packet).getMessage(),
                    XiphiasMobileRemoteCallAttachment.class);
            if (attachment == null) {
                return;
            }
            // Remote calls for other services, or without this attachment type, are ignored; after
            // this, only the method name picks the action.
            if (!"mobileremote.antispam.safetynet.v1.MobileSafetyNet".equals(attachment.getService())) {
                return;
            }
            new StringBuilder()
                    .append("Got call from service=")
                    .append(attachment.getService())
                    .append(" method=")
                    .append(attachment.getMethod());
            // Any method other than TriggerSafetyNetCheck is logged as an error and otherwise
            // ignored.
            switch (attachment.getMethod()) {
                case "TriggerSafetyNetCheck": {
                    requestNonce();
                    break;
                }
                default:
                    logger.error("method not found");
                    break;
            }
        }
    }

    final void requestNonce() {
        if (disposed) {
            return;
        }
        if (!apiClient.isConnected()) {
            // Retried from onConnected once the API client is ready
            pendingConnect = true;
            return;
        }
        // A new nonce is requested from the server for every check, and NonceExtractor converts
        // the reply to bytes before attest sees it.
        Promises.map(XiphiasRpc.getNonce().send(
                this.communication),
                NonceExtractor.getInstance()).addListener(new PromiseCallback<byte[]>() {
            @Override
            public final void succeeded(byte[] nonce) {
                // The client can disconnect while the nonce request is in flight; the nonce is
                // then dropped, and onConnected later starts over with a new one.
                if (!apiClient.isConnected()) {
                    pendingConnect = true;
                    return;
                }

                SafetyNet.SafetyNetApi.attest(apiClient, nonce)
                        .setResultCallback(AttestationResultCallback.of(SafetyNetValidator.this));
            }

            @Override
            public final void failed(Throwable throwable) {
                // A failed nonce fetch is only logged; nothing here schedules a retry.
                logger.error("GetNonce failed!", throwable);
            }
        });
    }
}
