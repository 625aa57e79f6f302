// Stand-in for the HTTP services the app calls (not part of the first commit), served by
// MessagingServer on loopback: content upload and download, bot search over the server's bot
// accounts, sticker packs and GIFs kept from what was uploaded to it, group and own pictures, the captcha page, and
// analytics events it records, metrics uploads, and the bug reporter's backend (/instabug: reports,
// feedback chats and their messages).
package lynx.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class HttpSide {
    /** One uploaded piece of content. */
    static final class Content {
        byte[] data;
        String type;
        String tags;
    }

    private final MessagingServer server;
    private final HttpServer http;
    private final Map<String, Content> contents = new LinkedHashMap<String, Content>();
    private final Map<String, JsonObject> stickerPacks = new LinkedHashMap<String, JsonObject>();
    /** When each account (uid) last asked how many sticker packs are new. */
    private final Map<String, Long> packsAsked = new HashMap<String, Long>();
    private final Map<String, String> captchas = new HashMap<String, String>();
    private final List<JsonObject> analytics = new ArrayList<JsonObject>();
    private final List<JsonObject> metrics = new ArrayList<JsonObject>();
    private final List<JsonObject> bugs = new ArrayList<JsonObject>();
    /** The feedback chats by id, each with its messages in the order they came. */
    private final Map<String, JsonArray> feedbackChats = new LinkedHashMap<String, JsonArray>();
    /** The backend's id of each chat a device named by its own id. */
    private final Map<String, String> offlineChats = new HashMap<String, String>();
    private final SecureRandom random = new SecureRandom();

    HttpSide(MessagingServer server, InetAddress address, int port) throws IOException {
        this.server = server;
        http = HttpServer.create(new InetSocketAddress(address, port), 0);
        http.createContext("/content/", this::content);
        http.createContext("/bots", this::bots);
        http.createContext("/stickers", this::stickers);
        http.createContext("/gifs", this::gifs);
        http.createContext("/captcha", this::captcha);
        http.createContext("/analytics", this::analytics);
        http.createContext("/metrics", this::metrics);
        http.createContext("/instabug", this::instabug);
        http.createContext("/group-pic/", this::groupPicture);
        http.createContext("/profile-pic/", this::profilePicture);
        http.start();
    }

    int getPort() {
        return http.getAddress().getPort();
    }

    void stop() {
        http.stop(0);
    }

    /** PUT or POST stores the body under the id; GET returns it; 404 for an unknown id. */
    private void content(HttpExchange ex) throws IOException {
        String id = ex.getRequestURI().getPath().substring("/content/".length());
        String method = ex.getRequestMethod();
        if ("PUT".equals(method) || "POST".equals(method)) {
            Content c = new Content();
            c.data = body(ex);
            c.type = ex.getRequestHeaders().getFirst("Content-Type");
            c.tags = query(ex).get("tags");
            synchronized (this) {
                contents.put(id, c);
            }
            JsonObject r = new JsonObject();
            r.addProperty("id", id);
            r.addProperty("size", c.data.length);
            reply(ex, 200, "application/json", r.toString().getBytes(StandardCharsets.UTF_8));
            return;
        }
        Content c;
        synchronized (this) {
            c = contents.get(id);
        }
        if (c == null) {
            reply(ex, 404, "text/plain", "no such content".getBytes(StandardCharsets.UTF_8));
        } else {
            reply(ex, 200, c.type == null ? "application/octet-stream" : c.type, c.data);
        }
    }

    /** POST /group-pic/<group jid> makes the body the group's picture, kept as content; 404 for an unknown group. */
    private void groupPicture(HttpExchange ex) throws IOException {
        String jid = java.net.URLDecoder.decode(ex.getRequestURI().getRawPath().substring("/group-pic/".length()), "UTF-8");
        MessagingServer.Group g = server.groupOrNull(jid);
        if (g == null || !"POST".equals(ex.getRequestMethod())) {
            reply(ex, 404, "text/plain", "no such group".getBytes(StandardCharsets.UTF_8));
            return;
        }
        Content c = new Content();
        c.data = body(ex);
        c.type = ex.getRequestHeaders().getFirst("Content-Type");
        String id = "group-pic-" + Long.toHexString(random.nextLong());
        synchronized (this) {
            contents.put(id, c);
        }
        synchronized (server) {
            g.pic = "http://" + server.getHost() + ":" + getPort() + "/content/" + id;
        }
        reply(ex, 200, "text/plain", new byte[0]);
    }

    /**
     * POST /profile-pic/<user jid> makes the body that account's own picture, kept as content (its
     * entity names it); GET gives that picture; 404 for an unknown account or one with no picture.
     */
    private void profilePicture(HttpExchange ex) throws IOException {
        String jid = URLDecoder.decode(ex.getRequestURI().getRawPath().substring("/profile-pic/".length()), "UTF-8");
        MessagingServer.Account a = server.account(jid);
        if (a == null) {
            reply(ex, 404, "text/plain", "no such account".getBytes(StandardCharsets.UTF_8));
            return;
        }
        if (!"POST".equals(ex.getRequestMethod())) {
            Content c;
            synchronized (this) {
                c = a.pic == null ? null : contents.get(a.pic.substring(a.pic.lastIndexOf('/') + 1));
            }
            reply(ex, c == null ? 404 : 200, c == null || c.type == null ? "image/jpeg" : c.type, c == null ? new byte[0] : c.data);
            return;
        }
        Content c = new Content();
        c.data = body(ex);
        c.type = ex.getRequestHeaders().getFirst("Content-Type");
        String id = "profile-pic-" + Long.toHexString(random.nextLong());
        synchronized (this) {
            contents.put(id, c);
        }
        synchronized (server) {
            a.pic = "http://" + server.getHost() + ":" + getPort() + "/content/" + id;
        }
        reply(ex, 200, "text/plain", new byte[0]);
    }

    /**
     * GET /bots?q=...[&limit=n] lists the bot accounts whose names hold the query, as the bot
     * search reads them ({"bots": [...], "complete"}); GET /bots/<username> gives one ({"bot"}),
     * 404 when there is no such bot.
     */
    private void bots(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        if (path.startsWith("/bots/")) {
            MessagingServer.Account a = server.accountNamed(path.substring("/bots/".length()));
            if (a == null || !a.bot) {
                reply(ex, 404, "text/plain", "no such bot".getBytes(StandardCharsets.UTF_8));
                return;
            }
            JsonObject r = new JsonObject();
            r.add("bot", botItem(a));
            json(ex, r.toString());
            return;
        }
        Map<String, String> q = query(ex);
        List<MessagingServer.Account> found = server.bots(q.get("q"));
        int limit = q.containsKey("limit") ? Integer.parseInt(q.get("limit")) : found.size();
        JsonArray out = new JsonArray();
        for (int i = 0; i < found.size() && i < limit; i++) {
            out.add(botItem(found.get(i)));
        }
        JsonObject r = new JsonObject();
        r.add("bots", out);
        r.addProperty("complete", found.size() <= limit);
        json(ex, r.toString());
    }

    private static JsonObject botItem(MessagingServer.Account a) {
        JsonObject profile = new JsonObject();
        profile.addProperty("displayName", ((a.first == null ? "" : a.first) + " " + (a.last == null ? "" : a.last)).trim());
        JsonObject item = new JsonObject();
        item.addProperty("id", a.username);
        item.addProperty("jid", a.jid);
        item.add("profile", profile);
        return item;
    }

    /**
     * POST /stickers adds a pack ({id, name, title, stickers: [content ids], default}); GET /stickers lists
     * the packs. As the sticker manager asks: GET /stickers/v1/pack/<name> gives the pack of that name,
     * /stickers/v1/packs/default the packs marked default, and /stickers/v1/packs/new {"count"} of the
     * packs added since the asking account (uid) last asked, or since it registered.
     */
    private void stickers(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        if ("POST".equals(ex.getRequestMethod())) {
            JsonObject pack = JsonParser.parseString(new String(body(ex), StandardCharsets.UTF_8)).getAsJsonObject();
            pack.addProperty("added", System.currentTimeMillis());
            synchronized (this) {
                stickerPacks.put(pack.get("id").getAsString(), pack);
            }
            json(ex, pack.toString());
            return;
        }
        if (path.equals("/stickers/v1/packs/new")) {
            String uid = query(ex).get("uid");
            MessagingServer.Account account = uid == null ? null : server.account(uid);
            long now = System.currentTimeMillis();
            int count = 0;
            synchronized (this) {
                Long last = packsAsked.put(String.valueOf(uid), now);
                long since = last != null ? last : account != null ? account.created : now;
                for (JsonObject pack : stickerPacks.values()) {
                    if (pack.get("added").getAsLong() > since) {
                        count++;
                    }
                }
            }
            JsonObject r = new JsonObject();
            r.addProperty("count", count);
            json(ex, r.toString());
            return;
        }
        String name = path.startsWith("/stickers/v1/pack/") ? path.substring("/stickers/v1/pack/".length()) : null;
        boolean defaults = path.equals("/stickers/v1/packs/default");
        JsonArray out = new JsonArray();
        synchronized (this) {
            for (JsonObject pack : stickerPacks.values()) {
                if (name != null ? name.equals(MessagingServer.str(pack, "name"))
                        : !defaults || (pack.has("default") && pack.get("default").getAsBoolean())) {
                    out.add(served(pack));
                }
            }
        }
        if (name == null) {
            json(ex, out.toString());
        } else if (out.size() == 0) {
            reply(ex, 404, "text/plain", "no such pack".getBytes(StandardCharsets.UTF_8));
        } else {
            json(ex, out.get(0).toString());
        }
    }

    /**
     * The pack as the app reads it: with its own url (GET /stickers/v1/pack/<name>, the name again after
     * '#', where the app reads it) when it was posted without one, and each sticker's content id as
     * {id, url, preview_url} on /content/.
     */
    private JsonObject served(JsonObject pack) {
        JsonObject copy = pack.deepCopy();
        if (!pack.has("url")) {
            copy.addProperty("url", "http://" + server.getHost() + ":" + getPort() + "/stickers/v1/pack/" + MessagingServer.str(pack, "name")
                    + "#" + MessagingServer.str(pack, "name"));
        }
        if (pack.has("stickers")) {
            JsonArray stickers = new JsonArray();
            for (com.google.gson.JsonElement e : pack.getAsJsonArray("stickers")) {
                if (e.isJsonPrimitive()) {
                    JsonObject sticker = new JsonObject();
                    String url = "http://" + server.getHost() + ":" + getPort() + "/content/" + e.getAsString();
                    sticker.addProperty("id", e.getAsString());
                    sticker.addProperty("url", url);
                    sticker.addProperty("preview_url", url);
                    stickers.add(sticker);
                } else {
                    stickers.add(e);
                }
            }
            copy.add("stickers", stickers);
        }
        return copy;
    }

    /** GET /gifs?q=... lists the uploaded GIFs whose tags hold the query; without q, all of them. */
    private void gifs(HttpExchange ex) throws IOException {
        String q = query(ex).get("q");
        JsonArray out = new JsonArray();
        synchronized (this) {
            for (Map.Entry<String, Content> e : contents.entrySet()) {
                Content c = e.getValue();
                boolean gif = "image/gif".equals(c.type);
                if (gif && (q == null || (c.tags != null && c.tags.toLowerCase().contains(q.toLowerCase())))) {
                    JsonObject item = new JsonObject();
                    item.addProperty("id", e.getKey());
                    item.addProperty("url", "http://" + server.getHost() + ":" + getPort() + "/content/" + e.getKey());
                    item.addProperty("tags", c.tags);
                    out.add(item);
                }
            }
        }
        json(ex, out.toString());
    }

    /**
     * GET /captcha shows a page with a sum to solve and a form; POST /captcha with id and answer
     * tells whether the answer is right: a right one opens the result link lynx-result:?token=<id>
     * (with which the app's captcha window ends), a wrong one is refused with a link to a new sum.
     */
    private void captcha(HttpExchange ex) throws IOException {
        if ("POST".equals(ex.getRequestMethod())) {
            Map<String, String> form = parse(new String(body(ex), StandardCharsets.UTF_8));
            String expected;
            synchronized (this) {
                expected = captchas.remove(form.get("id"));
            }
            boolean solved = expected != null && expected.equals(form.get("answer"));
            String result = "lynx-result:?token=" + form.get("id");
            reply(ex, solved ? 200 : 403, "text/html", ("<html><body>" + (solved
                    ? "<script>location.href = '" + result + "';</script><a href=\"" + result + "\">Continue</a>"
                    : "Wrong answer. <a href=\"/captcha\">Try again</a>") + "</body></html>").getBytes(StandardCharsets.UTF_8));
            return;
        }
        int a = random.nextInt(10);
        int b = random.nextInt(10);
        String id = Long.toHexString(random.nextLong());
        synchronized (this) {
            captchas.put(id, String.valueOf(a + b));
        }
        String page = "<html><body><form method=\"post\" action=\"/captcha\"><p>" + a + " + " + b + " = ?</p>"
                + "<input type=\"hidden\" name=\"id\" value=\"" + id + "\"/><input name=\"answer\"/>"
                + "<button type=\"submit\">Verify</button></form></body></html>";
        reply(ex, 200, "text/html", page.getBytes(StandardCharsets.UTF_8));
    }

    /** POST /analytics records one event or an array of them; GET returns the count per event name. */
    private void analytics(HttpExchange ex) throws IOException {
        if ("POST".equals(ex.getRequestMethod())) {
            String text = new String(body(ex), StandardCharsets.UTF_8).trim();
            synchronized (this) {
                if (text.startsWith("[")) {
                    for (com.google.gson.JsonElement e : JsonParser.parseString(text).getAsJsonArray()) {
                        analytics.add(e.getAsJsonObject());
                    }
                } else if (!text.isEmpty()) {
                    analytics.add(JsonParser.parseString(text).getAsJsonObject());
                }
            }
            json(ex, "{}");
            return;
        }
        json(ex, counts(analytics, "event"));
    }

    /** How many of the events kept bear each name (their field named field). */
    private synchronized String counts(List<JsonObject> events, String field) {
        JsonObject counts = new JsonObject();
        for (JsonObject e : events) {
            String name = e.has(field) ? e.get(field).getAsString() : "";
            counts.addProperty(name, counts.has(name) ? counts.get(name).getAsInt() + 1 : 1);
        }
        return counts.toString();
    }

    /** POST /metrics keeps the events of an upload ({"platform", "events"}); GET returns the count per event name. */
    private void metrics(HttpExchange ex) throws IOException {
        if ("POST".equals(ex.getRequestMethod())) {
            JsonObject upload = JsonParser.parseString(new String(body(ex), StandardCharsets.UTF_8)).getAsJsonObject();
            synchronized (this) {
                for (com.google.gson.JsonElement e : upload.getAsJsonArray("events")) {
                    metrics.add(e.getAsJsonObject());
                }
            }
            json(ex, "{}");
            return;
        }
        json(ex, counts(metrics, "name"));
    }

    /**
     * The bug reporter's backend. POST /instabug/bugs keeps a report ({"id"} back); POST
     * /instabug/chats/<id>/messages keeps a feedback message in its chat, and a chat still under
     * the device's own id ("offline_...") gets one of the backend's ({"chat_id"} back); POST
     * /instabug/chats/<id>/read (a read receipt) is taken. GET /instabug gives all that is kept:
     * {"bugs": [...], "chats": {id: [messages]}}.
     */
    private void instabug(HttpExchange ex) throws IOException {
        String[] path = ex.getRequestURI().getPath().substring("/instabug".length()).replaceAll("^/+", "").split("/");
        if (!"POST".equals(ex.getRequestMethod())) {
            JsonObject all = new JsonObject();
            synchronized (this) {
                JsonArray reports = new JsonArray();
                bugs.forEach(reports::add);
                all.add("bugs", reports);
                JsonObject chats = new JsonObject();
                feedbackChats.forEach(chats::add);
                all.add("chats", chats);
            }
            json(ex, all.toString());
            return;
        }
        JsonObject item = JsonParser.parseString(new String(body(ex), StandardCharsets.UTF_8)).getAsJsonObject();
        JsonObject r = new JsonObject();
        synchronized (this) {
            if (path.length == 1 && path[0].equals("bugs")) {
                bugs.add(item);
                r.addProperty("id", MessagingServer.str(item, "id"));
            } else if (path.length == 3 && path[0].equals("chats") && path[2].equals("messages")) {
                String chat = path[1].startsWith("offline_")
                        ? offlineChats.computeIfAbsent(path[1], id -> "chat-" + (offlineChats.size() + 1)) : path[1];
                feedbackChats.computeIfAbsent(chat, id -> new JsonArray()).add(item);
                r.addProperty("chat_id", chat);
            } else if (!(path.length == 3 && path[0].equals("chats") && path[2].equals("read"))) {
                reply(ex, 404, "text/plain", "no such resource".getBytes(StandardCharsets.UTF_8));
                return;
            }
        }
        json(ex, r.toString());
    }

    private static byte[] body(HttpExchange ex) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream in = ex.getRequestBody()) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
        }
        return out.toByteArray();
    }

    private static Map<String, String> query(HttpExchange ex) {
        String q = ex.getRequestURI().getRawQuery();
        return q == null ? new HashMap<String, String>() : parse(q);
    }

    private static Map<String, String> parse(String form) {
        Map<String, String> out = new HashMap<String, String>();
        for (String pair : form.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) {
                out.put(URLDecoder.decode(pair.substring(0, i), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
            }
        }
        return out;
    }

    private static void json(HttpExchange ex, String body) throws IOException {
        reply(ex, 200, "application/json", body.getBytes(StandardCharsets.UTF_8));
    }

    private static void reply(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
