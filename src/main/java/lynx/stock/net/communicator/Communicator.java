/*
 * Work is spread over three kinds of thread. The caller's thread runs connect and the sends. Each
 * open socket gets its own reader thread, which parses frames and settles replies. One daemon
 * timer thread runs timeouts, retry waits and scheduled opens. Packet handlers run on the executor
 * given to initialize, or on the reader thread when there is none. All connection state and the
 * queued and pending collections are guarded by the object's own lock. A request waits in queued
 * while no connection is up, then sits in pending from its write until its reply, its timeout or a
 * drop. initialize must come before connect, scheduleReconnect, reconnect or resume can open
 * anything.
 */
package lynx.stock.net.communicator;

import com.fenterex.events.Event;
import com.fenterex.events.EventSource;
import com.fenterex.events.Promise;
import com.fenterex.events.PromiseCallback;
import com.fenterex.events.Promises;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import kik.core.AccountSession;
import kik.core.datatypes.ContentImage;
import kik.core.datatypes.Message;
import kik.core.datatypes.messageExtensions.ContentMessage;
import kik.core.datatypes.messageExtensions.MessageAttachment;
import kik.core.datatypes.messageExtensions.XiphiasMobileRemoteCallAttachment;
import kik.core.interfaces.ICommunication;
import kik.core.interfaces.TimestampSource;
import kik.core.net.ConnectionConfig;
import kik.core.net.ResponseHandler;
import kik.core.net.StanzaException;
import kik.core.net.outgoing.LoginRequest;
import kik.core.net.outgoing.OutgoingRequest;
import kik.core.net.outgoing.OutgoingSend;
import kik.core.net.packets.IncomingPacket;
import kik.core.net.packets.MessagePacket;
import kik.core.net.packets.ReceiptPacket;
import kik.core.net.packets.RemoteCallPacket;
import lynx.stock.net.http.ContentUploadItem;
import lynx.stock.net.http.HttpClient;

/**
 * The client's connection to the messaging server: a socket to the host and port of the
 * ConnectionConfig carrying one JSON frame a line. Each request goes out as an "iq" frame and
 * its promise settles with the "result" or "error" frame of the same id, or fails with code 101
 * when none comes in time or the connection drops. Pushed messages, receipts and remote calls
 * go to the response handlers and the message events; pings are answered. A dropped connection
 * is reopened with a growing wait, signed in again with the last sign-in, and the requests
 * queued meanwhile go out.
 */
public class Communicator implements ICommunication {
    /**
     * Ceiling for the reconnect wait in onDropped; the doubling passes it at the seventh retry, so
     * that retry and every later one waits 30000 ms.
     */
    private static final long MAX_RETRY_WAIT = 30000L;

    /**
     * Each source fires on whichever thread sees the change: open and onDropped for connection
     * state, the reader for pings and errors, and deliver's runnable for messages.
     */
    private final EventSource<Void> connectionEvents = new EventSource<Void>(this);
    private final EventSource<Boolean> connectedState = new EventSource<Boolean>(this);
    private final EventSource<Long> pingEvents = new EventSource<Long>(this);
    private final EventSource<Object> messageEvents = new EventSource<Object>(this);
    private final EventSource<Void> errorEvents = new EventSource<Void>(this);
    private final EventSource<String> statusEvents = new EventSource<String>(this);
    /**
     * Copy-on-write, so handlers added or removed while deliver iterates do not disturb that pass;
     * addResponseHandler keeps out nulls and duplicates.
     */
    private final List<ResponseHandler> handlers = new CopyOnWriteArrayList<ResponseHandler>();

    /**
     * Requests already written and awaiting a reply, keyed by request id, so ids must be unique
     * among requests in flight.
     */
    private final Map<String, Pending> pending = new LinkedHashMap<String, Pending>();
    /**
     * Requests waiting for a connection, in order; flushQueue drains it after each open, and a
     * Pending sits in at most one of queued and pending.
     */
    private final List<Pending> queued = new ArrayList<Pending>();
    /**
     * Timeouts, retry waits and the opens from scheduleReconnect, reconnect and resume all share
     * this one thread, so they wait while an open blocks in its connect.
     */
    private final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "communicator-timer");
        t.setDaemon(true);
        return t;
    });

    /**
     * Set by initialize; a null executor makes deliver run handlers on the reader thread, and a
     * null config makes connect and scheduleReconnect throw and keeps reconnect and resume from
     * opening.
     */
    private ExecutorService executor;
    private ConnectionConfig config;
    private TimestampSource timestampSource;
    private AccountSession accountSession;
    private String serverName;
    /**
     * Set by connect; open and onDropped skip it until then.
     */
    private ConnectionListener connectionListener;

    /**
     * socket, out and connected are set together in open and cleared together in onDropped under
     * the lock, so socket is non-null exactly while connected.
     */
    private Socket socket;
    private OutputStream out;
    /**
     * running means a connection is wanted: onDropped schedules a retry and keeps resend-on-drop
     * requests only while it is true; disconnect clears it.
     */
    private boolean running;
    private boolean connected;
    /**
     * signedIn turns true when a LoginRequest reply settles without error and false on every open
     * and drop; signIn keeps that request so open can send a copy after a reconnect.
     */
    private boolean signedIn;
    private LoginRequest signIn;
    private String sessionId;
    private long connectTime;
    /**
     * Totals over the object's whole life, not per connection: sent counts each written frame with
     * its newline, received each read line plus one.
     */
    private long bytesSent;
    private long bytesReceived;
    /**
     * retryCount counts drops since the last successful open; retry holds the latest scheduled
     * open, checked by resume and cancelled by disconnect.
     */
    private int retryCount;
    private ScheduledFuture<?> retry;

    /**
     * The same Pending moves between queued and pending, so its promise and timeout survive a
     * reconnect.
     */
    private static final class Pending {
        final OutgoingRequest request;
        final Promise<OutgoingRequest> promise = new Promise<OutgoingRequest>();
        final boolean resendAfterDrop;
        /**
         * Cancelled when the request settles or fails; a timer already running then finds it in
         * neither collection and does nothing.
         */
        ScheduledFuture<?> timeout;

        Pending(OutgoingRequest request, boolean resendAfterDrop) {
            this.request = request;
            this.resendAfterDrop = resendAfterDrop;
        }
    }

    @Override
    public synchronized void initialize(ExecutorService executor, ConnectionConfig config, TimestampSource timestampSource) {
        this.executor = executor;
        this.config = config;
        this.timestampSource = timestampSource;
    }

    @Override
    public void connect(String serverName, ConnectionListener connectionListener, boolean trustKeyStore)
            throws BadStateException {
        // Only the checks and field writes happen under the lock; open then runs on the calling
        // thread, blocking for up to the 10 s connect timeout.
        synchronized (this) {
            if (config == null) {
                throw new BadStateException("connect before initialize");
            }
            if (connected) {
                throw new BadStateException("already connected");
            }
            this.serverName = serverName;
            this.connectionListener = connectionListener;
            this.running = true;
        }
        open();
    }

    /** Opens the socket and starts reading; on failure schedules the next try. */
    private void open() {
        // A fresh socket per attempt; a failed connect goes through onDropped with no socket,
        // which counts a retry and schedules the next open while running.
        final Socket s = new Socket();
        try {
            s.connect(new InetSocketAddress(config.getHost(), config.getPort()), 10000);
        } catch (IOException e) {
            closeQuietly(s);
            onDropped(null);
            return;
        }
        final LoginRequest again;
        synchronized (this) {
            // Another open may have won the race, or disconnect may have cleared running while
            // this connect blocked; the new socket is then closed without touching state.
            if (!running || socket != null) {
                closeQuietly(s);
                return;
            }
            socket = s;
            try {
                out = s.getOutputStream();
            } catch (IOException e) {
                closeQuietly(s);
                socket = null;
                onDropped(null);
                return;
            }
            // Resetting here makes the backoff in onDropped start again at 500 ms after any
            // successful open.
            connected = true;
            signedIn = false;
            retryCount = 0;
            connectTime = System.currentTimeMillis();
            sessionId = UUID.randomUUID().toString();
            // Read under the lock, so the sign-in repeated is the last one accepted before this
            // connection came up.
            again = signIn;
        }
        // The reader starts before the connected events fire, so replies and pushes can arrive
        // while listeners are still being told.
        Thread reader = new Thread(() -> read(s), "communicator-reader");
        reader.setDaemon(true);
        reader.start();
        statusEvents.fire("connected");
        connectedState.fire(Boolean.TRUE);
        connectionEvents.fire(null);
        if (connectionListener != null) {
            connectionListener.onConnected();
        }
        // Requests queued while down wait until the sign-in copy settles, but anything sent after
        // connected turned true goes out at once; the copy is not resent on a drop.
        if (again != null) {
            // sign in again before anything queued goes out
            send(again.copy(), false).addListener(new PromiseCallback<OutgoingRequest>() {
                @Override
                public void done() {
                    flushQueue();
                }
            });
        } else {
            flushQueue();
        }
    }

    private void read(Socket s) {
        try {
            BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.UTF_8));
            String line;
            while ((line = in.readLine()) != null) {
                synchronized (this) {
                    bytesReceived += line.getBytes(StandardCharsets.UTF_8).length + 1;
                }
                if (!line.isEmpty()) {
                    // A line that is not a JSON object throws here and, like any runtime exception
                    // from onFrame, ends this loop and the connection.
                    onFrame(JsonParser.parseString(line).getAsJsonObject());
                }
            }
        } catch (IOException | RuntimeException e) {
            // End of stream leaves the loop quietly; only exceptions fire errorEvents, and both
            // paths end in onDropped.
            errorEvents.fire(null);
        }
        // Passing the socket lets onDropped ignore a reader whose socket was already replaced or
        // handled by disconnect.
        onDropped(s);
    }

    private void onFrame(JsonObject frame) {
        String type = str(frame, "t");
        // A reply whose request already timed out or failed is no longer in pending and is
        // dropped.
        if ("result".equals(type) || "error".equals(type)) {
            Pending p;
            synchronized (this) {
                p = pending.remove(str(frame, "id"));
            }
            if (p != null) {
                settle(p, frame);
            }
        } else if ("ping".equals(type)) {
            JsonObject pong = new JsonObject();
            pong.addProperty("t", "pong");
            pong.addProperty("id", str(frame, "id"));
            write(pong);
            // Server time from the ping feeds timestampSource, with the local clock as fallback
            // when ts is absent.
            long ts = frame.has("ts") ? frame.get("ts").getAsLong() : System.currentTimeMillis();
            if (timestampSource != null) {
                timestampSource.setTimestamp(ts);
            }
            pingEvents.fire(ts);
        } else if ("msg".equals(type)) {
            Message message = Message.createIncoming(str(frame, "id"), str(frame, "from"), str(frame, "body"),
                    frame.has("ts") ? frame.get("ts").getAsLong() : System.currentTimeMillis());
            // a group's invite link in the text makes the message a group invite
            kik.core.datatypes.messageExtensions.GroupLinkAttachment link = new kik.core.datatypes.messageExtensions.GroupLinkAttachment(str(frame, "body"), str(frame, "body"), true);
            if (link.getUrl() != null) {
                message.addAttachment(link);
            }
            // Invalid Base64 throws IllegalArgumentException here, which ends the connection
            // through read.
            if (frame.has("core")) {
                message.setCoreMessageBytes(Base64.getDecoder().decode(str(frame, "core")));
            }
            if (frame.has("content")) {
                message.addAttachment(content(frame.getAsJsonObject("content")));
            }
            deliver(new MessagePacket(str(frame, "id"), str(frame, "from"), str(frame, "to"), str(frame, "group"),
                    message));
            // The ack is written after deliver is called, but with an executor the handlers may
            // not have run yet.
            JsonObject ack = new JsonObject();
            ack.addProperty("t", "ack");
            ack.addProperty("id", str(frame, "id"));
            write(ack);
        } else if ("receipt".equals(type)) {
            List<String> ids = new ArrayList<String>();
            // A receipt without ids yields an empty list, not null.
            if (frame.has("ids")) {
                for (JsonElement e : frame.getAsJsonArray("ids")) {
                    ids.add(e.getAsString());
                }
            }
            deliver(new ReceiptPacket(str(frame, "id"), str(frame, "from"), str(frame, "type"), ids));
        } else if ("call".equals(type)) {
            // Remote calls carry an empty body and the local clock; the frame's ts is not read.
            Message message = Message.createIncoming(str(frame, "id"), str(frame, "from"), "",
                    System.currentTimeMillis());
            message.addAttachment(new XiphiasMobileRemoteCallAttachment(str(frame, "service"), str(frame, "method"),
                    str(frame, "payload")));
            deliver(new RemoteCallPacket(str(frame, "id"), str(frame, "from"), str(frame, "to"), message));
        }
    }

    /** The content as OutgoingSend writes it: app, id, strings, file links, images, preview data, action, layout. */
    private static ContentMessage content(JsonObject c) {
        ContentMessage content = new ContentMessage(str(c, "app"), str(c, "id"));
        // object returns an empty object for a missing key, so absent strings, links or images add
        // nothing.
        for (Map.Entry<String, JsonElement> e : object(c, "strings").entrySet()) {
            content.putString(e.getKey(), e.getValue().getAsString());
        }
        for (Map.Entry<String, JsonElement> e : object(c, "links").entrySet()) {
            try {
                // An unknown name skips only this entry; the other links still load.
                content.putContentLink(ContentMessage.ContentLinkFileType.valueOf(e.getKey()), e.getValue().getAsString());
            } catch (IllegalArgumentException ignored) {
                // a file type this client does not know
            }
        }
        for (Map.Entry<String, JsonElement> e : object(c, "images").entrySet()) {
            JsonObject i = e.getValue().getAsJsonObject();
            // An image's data is decoded only when present; a missing url stays null through str.
            content.putImage(new ContentImage(e.getKey(), str(i, "url"), i.has("data") ? Base64.getDecoder().decode(str(i, "data")) : null));
        }
        if (c.has("data")) {
            content.setContentData(Base64.getDecoder().decode(str(c, "data")));
        }
        if (c.has("action")) {
            try {
                content.setContextualLinkAction(new ContentMessage.ContextualLinkAction(
                        ContentMessage.ContextualLinkAction.ActionType.valueOf(str(c, "action")), str(c, "action-text")));
            } catch (IllegalArgumentException ignored) {
                // an action this client does not know
            }
        }
        if (c.has("layout")) {
            try {
                content.setContentLayout(ContentMessage.ContentLayout.valueOf(str(c, "layout")));
            } catch (IllegalArgumentException ignored) {
                // a layout this client does not know
            }
        }
        return content;
    }

    private static JsonObject object(JsonObject o, String key) {
        return o.has(key) ? o.getAsJsonObject(key) : new JsonObject();
    }

    private void deliver(final IncomingPacket packet) {
        // Handlers see the packet in registration order, then messageEvents fires; with an
        // executor this runs apart from the reader thread.
        Runnable r = () -> {
            for (ResponseHandler handler : handlers) {
                handler.handlePacket(packet);
            }
            messageEvents.fire(packet);
        };
        if (executor != null) {
            executor.execute(r);
        } else {
            r.run();
        }
    }

    private void settle(Pending p, JsonObject frame) {
        if (p.timeout != null) {
            p.timeout.cancel(false);
        }
        StanzaException error;
        try {
            // handleReply returns the StanzaException to fail with, or null on success; a reply it
            // cannot read becomes an UNKNOWN error instead of ending the connection.
            error = p.request.handleReply(frame);
        } catch (RuntimeException e) {
            error = new StanzaException(StanzaException.UNKNOWN, "unreadable reply: " + e.getMessage());
        }
        if (error != null) {
            p.promise.fail(error);
            return;
        }
        // Only a successful LoginRequest is kept, so open signs in again with the latest accepted
        // one.
        if (p.request instanceof LoginRequest) {
            synchronized (this) {
                signIn = (LoginRequest) p.request;
                signedIn = true;
            }
            statusEvents.fire("signed in");
        }
        p.promise.resolve(p.request);
    }

    private void onDropped(Socket s) {
        List<Pending> lost = new ArrayList<Pending>();
        boolean wasConnected;
        boolean retrying;
        int count;
        synchronized (this) {
            // After disconnect has handled its socket, the reader's later call returns here, so
            // each drop is handled once.
            if (s != null && s != socket) {
                return;
            }
            closeQuietly(socket);
            socket = null;
            out = null;
            wasConnected = connected;
            connected = false;
            signedIn = false;
            // Sent requests lose their reply with the socket: while running, resend-on-drop ones
            // go back to queued, and all others fail; requests already in queued stay there.
            for (Iterator<Pending> it = pending.values().iterator(); it.hasNext();) {
                Pending p = it.next();
                it.remove();
                if (p.resendAfterDrop && running) {
                    queued.add(p);
                } else {
                    lost.add(p);
                }
            }
            retrying = running;
            // Example: the third drop in a row gives count 3 and waits 500 × 2² = 2000 ms; drops
            // while not running leave the count unchanged.
            count = retrying ? ++retryCount : retryCount;
            if (retrying) {
                long wait = Math.min(MAX_RETRY_WAIT, 500L * (1L << Math.min(count - 1, 6)));
                retry = timer.schedule(this::open, wait, TimeUnit.MILLISECONDS);
            }
        }
        for (Pending p : lost) {
            fail(p, "connection lost");
        }
        // Disconnected events fire only if a connection was up, so a failed open reports just
        // onRetry.
        if (wasConnected) {
            statusEvents.fire("disconnected");
            connectedState.fire(Boolean.FALSE);
            if (connectionListener != null) {
                connectionListener.onDisconnected();
            }
        }
        if (retrying && connectionListener != null) {
            connectionListener.onRetry(count);
        }
    }

    private void fail(Pending p, String why) {
        if (p.timeout != null) {
            p.timeout.cancel(false);
        }
        // The request carries the same TIMEOUT code its promise fails with, whether the cause was
        // the timer or a drop.
        p.request.setError(StanzaException.TIMEOUT, why);
        p.promise.fail(new StanzaException(StanzaException.TIMEOUT, why));
    }

    /**
     * Each request goes back through transmit, so if the connection drops mid-flush the rest
     * return to queued.
     */
    private void flushQueue() {
        List<Pending> toSend;
        synchronized (this) {
            toSend = new ArrayList<Pending>(queued);
            queued.clear();
        }
        for (Pending p : toSend) {
            transmit(p);
        }
    }

    private Promise<OutgoingRequest> send(OutgoingRequest request, boolean resendAfterDrop) {
        // Only an OutgoingSend whose message has a local ContentMessage takes the upload path.
        ContentMessage content = request instanceof OutgoingSend
                ? MessageAttachment.getAttachment(((OutgoingSend) request).getMessage(), ContentMessage.class) : null;
        if (content != null && content.isLocal()) {
            // the content's file goes to the content server first, so the frame carries its file-url (a failed
            // upload leaves the content marked Failed and the message goes with no file-url)
            ContentUploadItem upload = new ContentUploadItem(content, request.getId(), null, null, config, null, null, null, null);
            // The caller gets this promise at once; the request's timeout starts only when
            // transmit runs after the upload.
            Promise<OutgoingRequest> sent = new Promise<OutgoingRequest>();
            upload.getCompletionPromise().addListener(new PromiseCallback<Object>() {
                @Override
                public void done() {
                    Promises.pipe(transmit(request, resendAfterDrop), sent);
                }
            });
            HttpClient.getInstance().enqueue(upload);
            return sent;
        }
        return transmit(request, resendAfterDrop);
    }

    private Promise<OutgoingRequest> transmit(OutgoingRequest request, boolean resendAfterDrop) {
        final Pending p = new Pending(request, resendAfterDrop);
        // Started at creation, the timeout covers time waiting in queued as well as the wait for a
        // reply.
        p.timeout = timer.schedule(() -> {
            boolean removed;
            synchronized (this) {
                // The non-short-circuit | checks both collections, and the identity check keeps
                // this timer from removing a newer request with the same id.
                removed = pending.remove(request.getId()) == p | queued.remove(p);
            }
            if (removed) {
                fail(p, "no reply in time");
            }
        }, request.getTimeoutPeriod(), TimeUnit.MILLISECONDS);
        boolean now;
        // transmit(Pending) checks connected again and queues the request if the connection
        // dropped in between.
        synchronized (this) {
            now = connected;
            if (!now) {
                queued.add(p);
            }
        }
        if (now) {
            transmit(p);
        }
        return p.promise;
    }

    private void transmit(Pending p) {
        synchronized (this) {
            if (!connected) {
                queued.add(p);
                return;
            }
            pending.put(p.request.getId(), p);
        }
        // Requeued only if still pending; otherwise onDropped has already queued or failed it.
        if (!write(p.request.toFrame())) {
            synchronized (this) {
                if (pending.remove(p.request.getId()) != null) {
                    queued.add(p);
                }
            }
        }
    }

    private boolean write(JsonObject frame) {
        // Encoding happens before the lock; the write, flush and count happen under it, so frames
        // from different threads do not interleave.
        byte[] bytes = (frame.toString() + "\n").getBytes(StandardCharsets.UTF_8);
        synchronized (this) {
            if (out == null) {
                return false;
            }
            try {
                out.write(bytes);
                out.flush();
                bytesSent += bytes.length;
                return true;
            } catch (IOException e) {
                return false;
            }
        }
    }

    @Override
    public Promise<OutgoingRequest> sendPacket(OutgoingRequest outgoingRequest) {
        // Plain sends fail with connection lost on a drop instead of being resent.
        return send(outgoingRequest, false);
    }

    /** With the flag set, a request whose connection drops before its reply is sent again. */
    @Override
    public Promise<OutgoingRequest> sendPacketResendOnDrop(OutgoingRequest outgoingRequest, boolean resendOnDrop) {
        return send(outgoingRequest, resendOnDrop);
    }

    public Promise<OutgoingRequest> send(OutgoingRequest outgoingRequest) {
        return sendPacket(outgoingRequest);
    }

    @Override
    public void scheduleReconnect(final ReadyCallback readyCallback, long waitTime) throws BadStateException {
        synchronized (this) {
            if (config == null) {
                throw new BadStateException("reconnect before initialize");
            }
            running = true;
        }
        // After waitTime on the timer thread, the task opens only if not connected, then reports
        // by whether the connection is up when open returns; a failed open has already scheduled
        // its own retry.
        timer.schedule(() -> {
            boolean up;
            synchronized (this) {
                up = connected;
            }
            if (!up) {
                open();
            }
            synchronized (this) {
                up = connected;
            }
            if (readyCallback != null) {
                if (up) {
                    readyCallback.onReady();
                } else {
                    readyCallback.onFailed();
                }
            }
        }, waitTime, TimeUnit.MILLISECONDS);
    }

    @Override
    public void reconnect() {
        Socket s;
        synchronized (this) {
            running = true;
            s = socket;
        }
        // The reader's onDropped then schedules the reopen with the usual backoff, and retryCount
        // grows by one.
        if (s != null) {
            closeQuietly(s); // the reader sees the drop and reopens
        } else if (config != null) {
            timer.execute(this::open);
        }
    }

    @Override
    public void resume() {
        boolean start;
        synchronized (this) {
            // A pending retry is left to fire instead of racing a second open; running is set only
            // when this call starts an open or it was already set.
            start = config != null && !connected && (retry == null || retry.isDone());
            running = running || start;
        }
        if (start) {
            timer.execute(this::open);
        }
    }

    @Override
    public void disconnect() {
        Socket s;
        synchronized (this) {
            // Clearing running first makes onDropped below fail every sent request and schedule no
            // retry.
            running = false;
            if (retry != null) {
                retry.cancel(false);
            }
            s = socket;
        }
        if (s != null) {
            closeQuietly(s);
            onDropped(s);
        }
    }

    @Override
    public void addResponseHandler(ResponseHandler handler) {
        if (handler != null && !handlers.contains(handler)) {
            handlers.add(handler);
        }
    }

    @Override
    public void removeResponseHandler(ResponseHandler handler) {
        handlers.remove(handler);
    }

    @Override
    public synchronized void setAccountInfo(AccountSession accountInfo) {
        this.accountSession = accountInfo;
    }

    public synchronized AccountSession getAccountInfo() {
        return accountSession;
    }

    @Override
    public synchronized boolean isValidHost(String domain) {
        // Matches the name given to connect or the configured host; null never matches.
        return domain != null && (domain.equals(serverName) || (config != null && domain.equals(config.getHost())));
    }

    @Override
    public Event<Void> getConnectionEvents() {
        return connectionEvents.getEventStream();
    }

    @Override
    public Event<Boolean> getConnectedState() {
        return connectedState.getEventStream();
    }

    @Override
    public Event<Long> getPingEvents() {
        return pingEvents.getEventStream();
    }

    @Override
    public Event<Object> getMessageEvents() {
        return messageEvents.getEventStream();
    }

    @Override
    public Event<Void> getErrorEvents() {
        return errorEvents.getEventStream();
    }

    @Override
    public Event<String> getStatusEvents() {
        return statusEvents.getEventStream();
    }

    @Override
    public synchronized long getConnectTime() {
        return connectTime;
    }

    @Override
    public synchronized long getBytesSent() {
        return bytesSent;
    }

    @Override
    public synchronized String getSessionId() {
        return sessionId;
    }

    @Override
    public synchronized long getBytesReceived() {
        return bytesReceived;
    }

    /** True once the connection is signed in to an account. */
    @Override
    public synchronized boolean isSignedIn() {
        return connected && signedIn;
    }

    @Override
    public synchronized int getRetryCount() {
        return retryCount;
    }

    @Override
    public synchronized boolean isRunning() {
        return running;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        // Missing keys and JSON null give null; a nested object makes getAsString throw.
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static void closeQuietly(Socket s) {
        if (s != null) {
            try {
                s.close();
            } catch (IOException ignored) {
                // already closed
            }
        }
    }
}
