// Stand-in for the messaging server the app talks to (not part of the first commit): a small
// in-memory server on loopback, on the host and ports named by the settings that ConnectionConfig
// reads. It keeps accounts, groups, mutes, phone verifications and undelivered messages, answers
// each request from that state, and passes messages between signed-in accounts. Its HTTP side is
// HttpSide.
package lynx.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Runs an in-memory messaging server over TCP with a sibling HTTP side (HttpSide) and a
 * remote-call side (RpcSide), keeping accounts, groups, mutes, phone verifications, reports and
 * undelivered pushes in maps guarded by the server's own lock. Each client connection reads one
 * JSON frame per line: an "iq" frame goes through handle, which first throws any refusal queued by
 * refuseNext for that operation and then lets answer dispatch it, while an "ack" frame ends a
 * message push's pending state and sends its sender a delivery receipt. Messages and calls reach
 * every signed-in connection of the recipient, or wait in its undelivered box; a successful login
 * pushes that box before the login result itself is written, and a closing connection puts its
 * unacknowledged message pushes back in the box. The public methods let the code driving the
 * server add bots, ratings, experiments and masks, queue challenges, attestation requests and
 * refusals, and read back verification codes and reports.
 */
public final class MessagingServer {
    static final String USER_DOMAIN = "@talk.chat.example";
    static final String GROUP_DOMAIN = "@groups.messenger.example";

    /** One account. */
    static final class Account {
        String jid, username, password, email, first, last, birthday;
        /** The address of the account's own picture, once it uploaded one. */
        String pic;
        boolean emailConfirmed, bot;
        /** The account's phone number, digits only: verified, or given with an address book upload. */
        String phone;
        /** Whether others' address books may find the account; null (never said) counts as yes. */
        Boolean discoverable;
        final long created = System.currentTimeMillis();
        /** A bot's ratings by its users, one to five stars each. */
        final List<Integer> ratings = new ArrayList<Integer>();
    }

    /** One group. */
    static final class Group {
        String jid, name, hashtag, pic, code, cgid;
        /** The user who made the group: its owner (super admin). */
        String owner;
        final Set<String> members = new LinkedHashSet<String>();
        final Set<String> admins = new LinkedHashSet<String>();
        final Set<String> banned = new LinkedHashSet<String>();
        int maxSize = 50;
    }

    /** A phone verification under way. */
    static final class Verification {
        String phone, code;
        boolean verified;
        int attempts;
    }

    private final Map<String, Account> accounts = new LinkedHashMap<String, Account>();
    private final Map<String, Group> groups = new LinkedHashMap<String, Group>();
    private final Map<String, Group> groupsByCgid = new HashMap<String, Group>();
    private final Map<String, Map<String, Long>> mutes = new HashMap<String, Map<String, Long>>();
    private final Map<String, Verification> verifications = new HashMap<String, Verification>();
    private final Map<String, List<JsonObject>> undelivered = new HashMap<String, List<JsonObject>>();
    private final Map<String, String> senders = new HashMap<String, String>();
    /** Each relayed message's push id: its sender and the sender's id of it, for read receipts. */
    private final Map<String, String> origins = new HashMap<String, String>();
    private final Map<String, Failure> refusals = new HashMap<String, Failure>();
    /** The reports the accounts made, each with its reporter ("from"), as they came. */
    private final List<JsonObject> reports = new ArrayList<JsonObject>();
    private final List<Connection> connections = new CopyOnWriteArrayList<Connection>();
    private final SecureRandom random = new SecureRandom();
    final HttpSide http;
    final RpcSide rpc = new RpcSide(this);

    private final ServerSocket socket;

    private MessagingServer(String host, int port, int httpPort) throws IOException {
        InetAddress address = InetAddress.getByName(host);
        socket = new ServerSocket();
        socket.setReuseAddress(true);
        socket.bind(new InetSocketAddress(address, port));
        http = new HttpSide(this, address, httpPort);
        Thread acceptor = new Thread(this::accept, "messaging-server");
        acceptor.setDaemon(true);
        acceptor.start();
        Thread pinger = new Thread(this::ping, "messaging-server-ping");
        pinger.setDaemon(true);
        pinger.start();
    }

    /** Pings every connection each half minute with the server's time. */
    private void ping() {
        while (!socket.isClosed()) {
            try {
                Thread.sleep(30000L);
            } catch (InterruptedException e) {
                return;
            }
            JsonObject ping = new JsonObject();
            ping.addProperty("t", "ping");
            ping.addProperty("id", UUID.randomUUID().toString());
            ping.addProperty("ts", System.currentTimeMillis());
            for (Connection c : connections) {
                c.send(ping);
            }
        }
    }

    /** Calls a method of the account's client: a remote call pushed over its connection. */
    synchronized void pushCall(String jid, String service, String method, String payload) {
        JsonObject call = new JsonObject();
        call.addProperty("t", "call");
        call.addProperty("id", UUID.randomUUID().toString());
        call.addProperty("to", jid);
        call.addProperty("service", service);
        call.addProperty("method", method);
        call.addProperty("payload", payload);
        deliver(jid, call);
    }

    /** Asks the account's client for a device attestation (the server's SafetyNet check). */
    public void requestAttestation(String username) {
        Account a = accountNamed(username);
        if (a != null) {
            pushCall(a.jid, "mobileremote.antispam.safetynet.v1.MobileSafetyNet", "TriggerSafetyNetCheck", "");
        }
    }

    /** The verdict on the account's last attestation (OK, INVALID_NONCE or MALFORMED_REQUEST); null before one. */
    public String attestationVerdict(String username) {
        Account a = accountNamed(username);
        return a == null ? null : rpc.verdict(a.jid);
    }

    /**
     * Challenges the account's client: a TemporaryBan or an OnDemandCaptcha, with its JSON payload;
     * held until the account signs in (also one still to be made under the username).
     */
    public void challenge(String username, String method, String payload) {
        pushCall(username.toLowerCase() + USER_DOMAIN, "mobileremote.antispam.challenge.v1.MobileChallenge", method, payload);
    }

    /** Starts on the host and ports given (0 picks a free port). */
    public static MessagingServer start(String host, int port, int httpPort) throws IOException {
        return new MessagingServer(host, port, httpPort);
    }

    /** Starts on the host and ports of the settings lynx.server.host, lynx.server.port, lynx.http.port. */
    public static MessagingServer startFromSettings() throws IOException {
        return start(System.getProperty("lynx.server.host", "localhost"), Integer.getInteger("lynx.server.port", 5222),
                Integer.getInteger("lynx.http.port", 8080));
    }

    public String getHost() {
        return socket.getInetAddress().getHostName();
    }

    public int getPort() {
        return socket.getLocalPort();
    }

    public int getHttpPort() {
        return http.getPort();
    }

    /** Points the settings at this server, so a ConnectionConfig built from them reaches it. */
    public void publishSettings() {
        System.setProperty("lynx.server.host", getHost());
        System.setProperty("lynx.server.port", String.valueOf(getPort()));
        System.setProperty("lynx.http.port", String.valueOf(getHttpPort()));
    }

    /**
     * Refuses the next request of the operation with this error and a dialog for the client to show
     * (its title, message, button text and the button's action, e.g. DISMISS or FORCEQUIT).
     */
    public synchronized void refuseNext(String op, int code, String text, String title, String message, String button, String action) {
        Failure refusal = new Failure(code, text);
        refusal.dialog = new JsonObject();
        refusal.dialog.addProperty("title", title);
        refusal.dialog.addProperty("message", message);
        refusal.dialog.addProperty("button", button);
        refusal.dialog.addProperty("action", action);
        refusals.put(op, refusal);
    }

    /** The code sent, as a text message would be, to the phone of a verification. */
    public synchronized String verificationCode(String reference) {
        Verification v = verifications.get(reference);
        return v == null ? null : v.code;
    }

    public void stop() {
        synchronized (this) {
            if (socket.isClosed()) {
                return;
            }
            try {
                socket.close();
            } catch (IOException ignored) {
                // closed already
            }
            for (Connection c : connections) {
                c.close();
            }
        }
        // Outside the lock: stopping waits for a running HTTP handler, which may be waiting for this lock.
        http.stop();
    }

    private void accept() {
        while (!socket.isClosed()) {
            try {
                Socket s = socket.accept();
                Connection c = new Connection(s);
                connections.add(c);
                Thread t = new Thread(c::run, "messaging-connection");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    /** One client's socket, signed in to at most one account. */
    final class Connection {
        private final Socket s;
        private final OutputStream out;
        volatile String jid;
        /** The message pushes sent here that the client has not acknowledged yet. */
        final Map<String, JsonObject> unacked = new LinkedHashMap<String, JsonObject>();

        Connection(Socket s) throws IOException {
            this.s = s;
            this.out = s.getOutputStream();
        }

        void run() {
            try {
                BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.UTF_8));
                String line;
                while ((line = in.readLine()) != null) {
                    if (line.isEmpty()) {
                        continue;
                    }
                    JsonObject frame = JsonParser.parseString(line).getAsJsonObject();
                    String t = str(frame, "t");
                    if ("iq".equals(t)) {
                        send(handle(this, frame));
                    } else if ("ack".equals(t)) {
                        acknowledged(this, str(frame, "id"));
                    }
                }
            } catch (IOException | RuntimeException e) {
                // the client went away or sent what is no frame
            }
            close();
        }

        synchronized void send(JsonObject frame) {
            try {
                out.write((frame.toString() + "\n").getBytes(StandardCharsets.UTF_8));
                out.flush();
            } catch (IOException e) {
                close();
            }
        }

        /** Sends a push; a message stays owed to the account until the client acknowledges it. */
        void push(JsonObject push) {
            if ("msg".equals(str(push, "t"))) {
                synchronized (MessagingServer.this) {
                    unacked.put(str(push, "id"), push);
                }
            }
            send(push);
        }

        void close() {
            connections.remove(this);
            // A message written to a socket the client had already closed is lost with it: keep
            // those not acknowledged anywhere for the account's next sign-in.
            synchronized (MessagingServer.this) {
                for (JsonObject push : unacked.values()) {
                    if (jid != null && senders.containsKey(str(push, "id"))) {
                        hold(jid, push);
                    }
                }
                unacked.clear();
            }
            try {
                s.close();
            } catch (IOException ignored) {
                // closed already
            }
        }
    }

    // requests

    private JsonObject handle(Connection c, JsonObject frame) {
        String id = str(frame, "id");
        String op = str(frame, "op");
        JsonObject d = frame.has("d") && frame.get("d").isJsonObject() ? frame.getAsJsonObject("d") : new JsonObject();
        if (!d.has("id")) {
            d.addProperty("id", id);
        }
        try {
            JsonObject result;
            synchronized (this) {
                try {
                    if (op != null && refusals.containsKey(op)) {
                        throw refusals.remove(op);
                    }
                    result = answer(c, op, d);
                } catch (Failure f) {
                    throw f;
                } catch (RuntimeException e) {
                    // one request the server cannot answer fails alone; the connection stays
                    throw new Failure(500, "the server failed: " + e);
                }
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("t", "result");
            reply.addProperty("id", id);
            reply.add("d", result);
            if ("login".equals(op)) {
                deliverUndelivered(c);
            }
            return reply;
        } catch (Failure f) {
            JsonObject reply = new JsonObject();
            reply.addProperty("t", "error");
            reply.addProperty("id", id);
            reply.addProperty("code", f.code);
            reply.addProperty("text", f.getMessage());
            if (f.jids != null) {
                reply.add("jids", array(f.jids));
            }
            if (f.dialog != null) {
                reply.add("dialog", f.dialog);
            }
            return reply;
        }
    }

    /** An error reply: its code and text, and the jids it is about. */
    static final class Failure extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;
        final List<String> jids;
        /** The dialog the client is asked to show, or null. */
        JsonObject dialog;

        Failure(int code, String text) {
            this(code, text, null);
        }

        Failure(int code, String text, List<String> jids) {
            super(text);
            this.code = code;
            this.jids = jids;
        }
    }

    private JsonObject answer(Connection c, String op, JsonObject d) {
        if (op == null) {
            throw new Failure(400, "no operation");
        }
        switch (op) {
            case "register":
                return register(c, d);
            case "login":
                return login(c, d);
            case "prelogin":
                return prelogin(d);
            case "phone.verify.start":
                return verifyStart(d);
            case "phone.verify.code":
                return verifyCode(c, d);
            default:
                break;
        }
        String self = c.jid;
        if (self == null) {
            throw new Failure(401, "not signed in");
        }
        switch (op) {
            case "message.send":
                return sendMessage(self, d);
            case "message.read":
                return readMessages(self, d);
            case "rpc":
                return rpc.call(self, d);
            case "abm.upload":
                return matchAddressBook(self, d);
            case "user.profile":
                return profile(self, d);
            case "report": {
                JsonObject kept = d.deepCopy();
                kept.addProperty("from", self);
                reports.add(kept);
                return new JsonObject();
            }
            case "convo.mute":
                mutesOf(self).put(str(d, "jid"), d.has("until") ? d.get("until").getAsLong() : 0L);
                return new JsonObject();
            case "convo.unmute":
                mutesOf(self).remove(str(d, "jid"));
                return new JsonObject();
            case "group.create":
                return createGroup(self, d);
            case "group.add":
                return addToGroup(self, d);
            case "group.join":
                return joinGroup(self, groupByJidOrHashtag(str(d, "group")));
            case "group.join.code":
                return joinGroup(self, groupByCode(str(d, "code")));
            case "group.leave":
                group(str(d, "group")).members.remove(self);
                group(str(d, "group")).admins.remove(self);
                return new JsonObject();
            case "group.ack":
                member(self, str(d, "group"));
                return new JsonObject();
            case "group.rename": {
                Group g = member(self, str(d, "group"));
                g.name = str(d, "name");
                return withGroup(g);
            }
            case "group.promote":
                admin(self, str(d, "group")).admins.add(memberOf(str(d, "group"), str(d, "member")));
                return new JsonObject();
            case "group.demote":
                admin(self, str(d, "group")).admins.remove(memberOf(str(d, "group"), str(d, "member")));
                return new JsonObject();
            case "group.kick": {
                Group g = admin(self, str(d, "group"));
                g.members.remove(memberOf(g.jid, str(d, "member")));
                g.admins.remove(str(d, "member"));
                return new JsonObject();
            }
            case "group.ban": {
                Group g = admin(self, str(d, "group"));
                g.members.remove(str(d, "member"));
                g.admins.remove(str(d, "member"));
                g.banned.add(str(d, "member"));
                return new JsonObject();
            }
            case "group.unban":
                admin(self, str(d, "group")).banned.remove(str(d, "member"));
                return new JsonObject();
            case "group.lookup":
                return withGroup(groupByJidOrHashtag(str(d, "hashtag")));
            case "group.invite.lookup":
                return withGroup(groupByCode(str(d, "code")));
            case "group.code": {
                Group g = member(self, str(d, "group"));
                if (g.code == null) {
                    g.code = inviteCode();
                }
                JsonObject r = new JsonObject();
                r.addProperty("code", g.code);
                r.addProperty("url", "http://" + getHost() + ":" + getHttpPort() + "/g/" + g.code);
                return r;
            }
            case "group.hashtag.check": {
                JsonObject r = new JsonObject();
                r.addProperty("state", hashtagState(str(d, "hashtag")));
                return r;
            }
            default:
                throw new Failure(501, "unknown operation " + op);
        }
    }

    private JsonObject register(Connection c, JsonObject d) {
        String username = str(d, "username");
        if (username == null || !username.matches("[A-Za-z0-9._]{2,20}")) {
            throw new Failure(400, "invalid username");
        }
        if (str(d, "password") == null || str(d, "password").isEmpty()) {
            throw new Failure(400, "no password");
        }
        for (Account a : accounts.values()) {
            if (a.username.equalsIgnoreCase(username)) {
                throw new Failure(201, "username taken");
            }
            if (a.email != null && a.email.equalsIgnoreCase(str(d, "email"))) {
                throw new Failure(202, "email taken");
            }
        }
        Account a = new Account();
        a.jid = username.toLowerCase() + USER_DOMAIN;
        a.username = username;
        a.password = str(d, "password");
        a.email = str(d, "email");
        a.first = str(d, "first");
        a.last = str(d, "last");
        a.birthday = str(d, "birthday");
        a.bot = d.has("bot") && d.get("bot").getAsBoolean();
        accounts.put(a.jid, a);
        return describe(a);
    }

    private JsonObject login(Connection c, JsonObject d) {
        String user = str(d, "user");
        for (Account a : accounts.values()) {
            boolean named = a.username.equalsIgnoreCase(user) || (a.email != null && a.email.equalsIgnoreCase(user));
            if (named && a.password.equals(str(d, "password"))) {
                c.jid = a.jid;
                return describe(a);
            }
        }
        throw new Failure(401, "wrong username or password");
    }

    private JsonObject prelogin(JsonObject d) {
        JsonObject r = new JsonObject();
        r.addProperty("node", token(8));
        Account a = accountNamed(str(d, "username"));
        if (a != null) {
            JsonObject desc = describe(a);
            for (Map.Entry<String, JsonElement> e : desc.entrySet()) {
                r.add(e.getKey(), e.getValue());
            }
        }
        r.add("records", new JsonArray());
        return r;
    }

    private JsonObject verifyStart(JsonObject d) {
        String phone = str(d, "phone");
        JsonObject r = new JsonObject();
        if (phone == null || !phone.matches("[0-9]{4,15}")) {
            r.addProperty("reference", "-");
            r.addProperty("state", 3);
            r.addProperty("code", 400);
            return r;
        }
        Verification v = new Verification();
        v.phone = "+" + str(d, "country") + phone;
        v.code = String.format("%06d", random.nextInt(1000000));
        String reference = token(12);
        verifications.put(reference, v);
        r.addProperty("reference", reference);
        r.addProperty("state", 1);
        return r;
    }

    private JsonObject verifyCode(Connection c, JsonObject d) {
        Verification v = verifications.get(str(d, "reference"));
        JsonObject r = new JsonObject();
        r.addProperty("reference", str(d, "reference"));
        if (v == null || v.attempts >= 5) {
            r.addProperty("state", 3);
            r.addProperty("code", 400);
        } else if (!v.code.equals(str(d, "code"))) {
            v.attempts++;
            r.addProperty("state", 3);
            r.addProperty("code", 401);
        } else {
            v.verified = true;
            if (c.jid != null) {
                accounts.get(c.jid).phone = digits(v.phone);
            }
            r.addProperty("state", 2);
        }
        return r;
    }

    /**
     * Address book matching: keeps the uploader's own number and choices, then finds the other
     * accounts (not bots, not hidden from matching) whose email address or phone number is among the
     * uploaded entries. Replies with the uploader's choices and the people found.
     */
    private JsonObject matchAddressBook(String self, JsonObject d) {
        Account me = accounts.get(self);
        String own = digits(str(d, "phone"));
        if (own.length() >= 7) {
            me.phone = own;
        }
        if (d.has("discoverable") && !d.get("discoverable").isJsonNull()) {
            me.discoverable = d.get("discoverable").getAsBoolean();
        }
        Set<Account> found = new LinkedHashSet<Account>();
        if (d.has("entries") && d.get("entries").isJsonArray()) {
            for (JsonElement e : d.getAsJsonArray("entries")) {
                String value = e.isJsonObject() ? str(e.getAsJsonObject(), "value") : null;
                if (value == null) {
                    continue;
                }
                String number = value.contains("@") ? "" : digits(value);
                for (Account a : accounts.values()) {
                    if (a == me || a.bot || Boolean.FALSE.equals(a.discoverable)) {
                        continue;
                    }
                    boolean byEmail = value.contains("@") && a.email != null && a.email.equalsIgnoreCase(value.trim());
                    if (byEmail || (number.length() >= 7 && samePhone(a.phone, number))) {
                        found.add(a);
                    }
                }
            }
        }
        JsonArray matches = new JsonArray();
        for (Account a : found) {
            matches.add(describe(a));
        }
        JsonObject r = new JsonObject();
        r.addProperty("discoverable", me.discoverable == null || me.discoverable);
        r.addProperty("sync", !d.has("sync") || d.get("sync").isJsonNull() || d.get("sync").getAsBoolean());
        r.add("matches", matches);
        return r;
    }

    /** The digits of a phone number as written ("+1 (555) 123-4567" -> "15551234567"); "" for null. */
    private static String digits(String number) {
        return number == null ? "" : number.replaceAll("[^0-9]", "");
    }

    /** Two numbers are the same when equal or when one is the other with a country code in front. */
    private static boolean samePhone(String known, String number) {
        if (known == null || known.isEmpty()) {
            return false;
        }
        return known.length() >= number.length() ? known.endsWith(number) : number.endsWith(known);
    }

    private JsonObject profile(String self, JsonObject d) {
        Account a = accounts.get(self);
        String email = str(d, "email");
        if (email != null && !email.equalsIgnoreCase(a.email)) {
            for (Account other : accounts.values()) {
                if (other != a && email.equalsIgnoreCase(other.email)) {
                    throw new Failure(201, "email already registered");
                }
            }
            a.email = email;
            a.emailConfirmed = false;
        }
        if (str(d, "first") != null) {
            a.first = str(d, "first");
        }
        if (str(d, "last") != null) {
            a.last = str(d, "last");
        }
        return describe(a);
    }

    private JsonObject sendMessage(String self, JsonObject d) {
        String to = str(d, "to");
        long ts = System.currentTimeMillis();
        List<String> recipients = new ArrayList<String>();
        String group = null;
        if (to != null && to.endsWith(GROUP_DOMAIN)) {
            Group g = member(self, to);
            group = g.jid;
            for (String m : g.members) {
                if (!m.equals(self)) {
                    recipients.add(m);
                }
            }
        } else if (to != null && accounts.containsKey(to)) {
            recipients.add(to);
        } else {
            throw new Failure(404, "no such user", to == null ? null : java.util.Collections.singletonList(to));
        }
        String messageId = str(d, "id") != null ? str(d, "id") : UUID.randomUUID().toString();
        for (String r : recipients) {
            JsonObject push = new JsonObject();
            push.addProperty("t", "msg");
            push.addProperty("id", UUID.randomUUID().toString());
            push.addProperty("from", self);
            push.addProperty("to", r);
            if (group != null) {
                push.addProperty("group", group);
            }
            push.addProperty("body", str(d, "body"));
            if (d.has("content")) {
                push.add("content", d.get("content"));
            }
            if (d.has("core")) {
                push.add("core", d.get("core"));
            }
            push.addProperty("ts", ts);
            senders.put(str(push, "id"), self + "\n" + messageId);
            origins.put(str(push, "id"), self + "\n" + messageId);
            deliver(r, push);
        }
        JsonObject result = new JsonObject();
        result.addProperty("ts", ts);
        return result;
    }

    /** Hands a push to the account's signed-in connections, or keeps it until one signs in. */
    private void deliver(String jid, JsonObject push) {
        boolean sent = false;
        for (Connection c : connections) {
            if (jid.equals(c.jid)) {
                c.push(push);
                sent = true;
            }
        }
        if (!sent) {
            hold(jid, push);
        }
    }

    private void hold(String jid, JsonObject push) {
        List<JsonObject> box = undelivered.get(jid);
        if (box == null) {
            box = new ArrayList<JsonObject>();
            undelivered.put(jid, box);
        }
        box.add(push);
    }

    private void deliverUndelivered(Connection c) {
        List<JsonObject> box;
        synchronized (this) {
            box = undelivered.remove(c.jid);
        }
        if (box != null) {
            for (JsonObject push : box) {
                c.push(push);
            }
        }
    }

    /** The recipient read messages: each one's sender gets a read receipt of its messages. */
    private JsonObject readMessages(String self, JsonObject d) {
        Map<String, JsonArray> bySender = new LinkedHashMap<String, JsonArray>();
        for (String pushId : strings(d, "ids")) {
            String origin = origins.get(pushId);
            if (origin != null) {
                String[] parts = origin.split("\n", 2);
                bySender.computeIfAbsent(parts[0], k -> new JsonArray()).add(parts[1]);
            }
        }
        for (Map.Entry<String, JsonArray> e : bySender.entrySet()) {
            JsonObject receipt = new JsonObject();
            receipt.addProperty("t", "receipt");
            receipt.addProperty("id", UUID.randomUUID().toString());
            receipt.addProperty("from", self);
            receipt.addProperty("type", "read");
            receipt.add("ids", e.getValue());
            deliver(e.getKey(), receipt);
        }
        return new JsonObject();
    }

    /** The recipient took a message: its sender gets a delivery receipt. */
    private void acknowledged(Connection c, String pushId) {
        String sender;
        synchronized (this) {
            c.unacked.remove(pushId);
            sender = senders.remove(pushId);
        }
        if (sender == null) {
            return;
        }
        String[] parts = sender.split("\n", 2);
        JsonObject receipt = new JsonObject();
        receipt.addProperty("t", "receipt");
        receipt.addProperty("id", UUID.randomUUID().toString());
        receipt.addProperty("from", c.jid);
        receipt.addProperty("type", "delivered");
        JsonArray ids = new JsonArray();
        ids.add(parts[1]);
        receipt.add("ids", ids);
        synchronized (this) {
            deliver(parts[0], receipt);
        }
    }

    private JsonObject createGroup(String self, JsonObject d) {
        String cgid = str(d, "cgid");
        if (cgid != null && groupsByCgid.containsKey(cgid)) {
            return withGroup(groupsByCgid.get(cgid));
        }
        List<String> missing = new ArrayList<String>();
        for (String m : strings(d, "members")) {
            if (!accounts.containsKey(m)) {
                missing.add(m);
            }
        }
        if (!missing.isEmpty()) {
            throw new Failure(404, "no such users", missing);
        }
        String name = str(d, "name");
        String hashtag = name != null && name.startsWith("#") ? name : null;
        if (hashtag != null && !"AVAILABLE".equals(hashtagState(hashtag))) {
            throw new Failure(409, "hashtag not available");
        }
        Group g = new Group();
        g.jid = token(10) + GROUP_DOMAIN;
        g.name = name;
        g.hashtag = hashtag;
        // a public group's previews carry its code as the join token
        g.code = hashtag != null ? inviteCode() : null;
        g.cgid = cgid;
        g.owner = self;
        g.members.add(self);
        g.admins.add(self);
        g.members.addAll(strings(d, "members"));
        groups.put(g.jid, g);
        if (cgid != null) {
            groupsByCgid.put(cgid, g);
        }
        return withGroup(g);
    }

    private JsonObject addToGroup(String self, JsonObject d) {
        String target = str(d, "group");
        Group g;
        if (target != null && target.endsWith(GROUP_DOMAIN)) {
            g = member(self, target);
        } else {
            g = new Group();
            g.jid = token(10) + GROUP_DOMAIN;
            g.owner = self;
            g.members.add(self);
            g.admins.add(self);
            if (target != null && !target.equals(self) && accounts.containsKey(target)) {
                g.members.add(target);
            }
            groups.put(g.jid, g);
        }
        JsonArray added = new JsonArray();
        for (String m : strings(d, "members")) {
            if (accounts.containsKey(m) && !g.banned.contains(m) && g.members.size() < g.maxSize && g.members.add(m)) {
                added.add(m);
            }
        }
        JsonObject r = withGroup(g);
        r.add("added", added);
        return r;
    }

    private JsonObject joinGroup(String self, Group g) {
        if (g.banned.contains(self)) {
            throw new Failure(401, "banned from the group");
        }
        if (!g.members.contains(self) && g.members.size() >= g.maxSize) {
            throw new Failure(202, "the group is full");
        }
        g.members.add(self);
        return withGroup(g);
    }

    private String hashtagState(String hashtag) {
        if (hashtag == null || hashtag.replace("#", "").isEmpty()) {
            return "EMPTYTAG";
        }
        if (!hashtag.matches("#?[A-Za-z0-9._]{2,32}")) {
            return "INVALID";
        }
        String tag = hashtag.startsWith("#") ? hashtag : "#" + hashtag;
        for (Group g : groups.values()) {
            if (tag.equalsIgnoreCase(g.hashtag)) {
                return "UNAVAILABLE";
            }
        }
        return "AVAILABLE";
    }

    private Group group(String jid) {
        Group g = jid == null ? null : groups.get(jid);
        if (g == null) {
            throw new Failure(404, "no such group");
        }
        return g;
    }

    private Group member(String self, String jid) {
        Group g = group(jid);
        if (!g.members.contains(self)) {
            throw new Failure(403, "not a member");
        }
        return g;
    }

    private Group admin(String self, String jid) {
        Group g = member(self, jid);
        if (!g.admins.contains(self)) {
            throw new Failure(403, "not an admin");
        }
        return g;
    }

    private String memberOf(String groupJid, String jid) {
        if (!group(groupJid).members.contains(jid)) {
            throw new Failure(404, "not a member of the group");
        }
        return jid;
    }

    private Group groupByJidOrHashtag(String key) {
        if (key != null && groups.containsKey(key)) {
            return groups.get(key);
        }
        String tag = key == null ? null : key.startsWith("#") ? key : "#" + key;
        for (Group g : groups.values()) {
            if (g.hashtag != null && g.hashtag.equalsIgnoreCase(tag)) {
                return g;
            }
        }
        throw new Failure(404, "no such group");
    }

    private Group groupByCode(String code) {
        for (Group g : groups.values()) {
            // a join sends the code as given, a preview the hex of its bytes
            if (g.code != null && (g.code.equals(code) || hex(java.util.Base64.getUrlDecoder().decode(g.code)).equalsIgnoreCase(code))) {
                return g;
            }
        }
        throw new Failure(404, "no group has this code");
    }

    private Map<String, Long> mutesOf(String jid) {
        Map<String, Long> m = mutes.get(jid);
        if (m == null) {
            m = new HashMap<String, Long>();
            mutes.put(jid, m);
        }
        return m;
    }

    synchronized Account account(String jid) {
        return accounts.get(jid);
    }

    synchronized Group groupOrNull(String jid) {
        return groups.get(jid);
    }

    synchronized List<Group> publicGroups(String query) {
        List<Group> out = new ArrayList<Group>();
        String q = query == null ? "" : query.replace("#", "").toLowerCase();
        for (Group g : groups.values()) {
            if (g.hashtag != null && g.hashtag.toLowerCase().contains(q)) {
                out.add(g);
            }
        }
        return out;
    }

    /** The reports kept so far: reporter ("from"), "user", "group", "hashtag", "reason" and the "messages" sent with it. */
    public synchronized List<JsonObject> reports() {
        return new ArrayList<JsonObject>(reports);
    }

    /** Adds a bot account, listed by the bot search under its username and display name. */
    public synchronized void addBot(String username, String displayName) {
        Account a = new Account();
        a.jid = username.toLowerCase() + USER_DOMAIN;
        a.username = username;
        a.first = displayName;
        a.last = "";
        a.bot = true;
        accounts.put(a.jid, a);
    }

    /** A bot's bio, as its maker sets it (a bot does not sign in to set it itself). */
    public void setBotBio(String username, String bio) {
        Account a = accountNamed(username);
        if (a == null || !a.bot) {
            throw new IllegalArgumentException("no bot " + username);
        }
        rpc.setBio(a.jid, bio);
    }

    /** A user's rating of a bot, from one to five stars; the bot's profile gives their average and count. */
    public synchronized void rateBot(String username, int stars) {
        Account a = accountNamed(username);
        if (a == null || !a.bot || stars < 1 || stars > 5) {
            throw new IllegalArgumentException("no bot " + username + " to rate " + stars);
        }
        a.ratings.add(stars);
    }

    /** Assigns every account the variant of the experiment. */
    public void setExperiment(String name, String variant) {
        rpc.setExperiment(name, variant);
    }

    /** Adds a face mask to the list the masks service serves: its picture and the archive of its frames. */
    public void addMask(String id, String thumbnailUrl, String archiveUrl) {
        rpc.addMask(id, thumbnailUrl, archiveUrl);
    }

    synchronized Account accountNamed(String name) {
        for (Account a : accounts.values()) {
            if (a.username.equalsIgnoreCase(name)) {
                return a;
            }
        }
        return null;
    }

    synchronized List<Account> bots(String query) {
        List<Account> out = new ArrayList<Account>();
        for (Account a : accounts.values()) {
            String q = query == null ? "" : query.toLowerCase();
            String name = (a.username + " " + a.first + " " + a.last).toLowerCase();
            if (a.bot && name.contains(q)) {
                out.add(a);
            }
        }
        return out;
    }

    static JsonObject describe(Account a) {
        JsonObject r = new JsonObject();
        r.addProperty("jid", a.jid);
        r.addProperty("username", a.username);
        r.addProperty("email", a.email);
        r.addProperty("emailConfirmed", a.emailConfirmed);
        r.addProperty("first", a.first);
        r.addProperty("last", a.last);
        r.addProperty("bot", a.bot);
        return r;
    }

    private JsonObject withGroup(Group g) {
        JsonObject group = new JsonObject();
        // the members' display names, as the group's previews list them
        JsonObject names = new JsonObject();
        for (String m : g.members) {
            Account a = accounts.get(m);
            if (a != null) {
                names.addProperty(m, ((a.first == null ? "" : a.first) + " " + (a.last == null ? "" : a.last)).trim());
            }
        }
        group.add("names", names);
        group.addProperty("jid", g.jid);
        group.addProperty("name", g.name);
        group.addProperty("hashtag", g.hashtag);
        group.addProperty("pic", g.pic);
        group.addProperty("token", g.code);
        group.addProperty("maxSize", g.maxSize);
        group.add("members", array(g.members));
        group.add("admins", array(g.admins));
        group.add("owners", array(g.owner != null && g.members.contains(g.owner)
                ? java.util.Collections.singleton(g.owner) : java.util.Collections.<String>emptySet()));
        JsonObject r = new JsonObject();
        r.add("group", group);
        return r;
    }

    private String token(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        return hex(b);
    }

    /** A group's invite code: the URL-safe Base64 of 16 bytes, as the app decodes it (GroupManager.requestInviteCodeData). */
    private String inviteCode() {
        byte[] key = new byte[16];
        random.nextBytes(key);
        return java.util.Base64.getUrlEncoder().withoutPadding().encodeToString(key);
    }

    private static String hex(byte[] b) {
        StringBuilder s = new StringBuilder();
        for (byte x : b) {
            s.append(String.format("%02x", x));
        }
        return s.toString();
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static List<String> strings(JsonObject o, String key) {
        List<String> out = new ArrayList<String>();
        if (o.has(key) && o.get(key).isJsonArray()) {
            for (JsonElement e : o.getAsJsonArray(key)) {
                out.add(e.getAsString());
            }
        }
        return out;
    }

    private static JsonArray array(Iterable<String> values) {
        JsonArray a = new JsonArray();
        for (String v : values) {
            a.add(v);
        }
        return a;
    }
}
