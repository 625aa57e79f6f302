// Stand-in for the HTTP services the app calls (not part of the first commit), served by
// MessagingServer on loopback: content upload and download, bot search over the server's bot
// accounts, sticker packs and GIFs kept from what was uploaded to it, the captcha page, and
// analytics events it records.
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
    private final Map<String, String> captchas = new HashMap<String, String>();
    private final List<JsonObject> analytics = new ArrayList<JsonObject>();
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

    /** GET /bots?q=... lists the bot accounts whose names hold the query. */
    private void bots(HttpExchange ex) throws IOException {
        JsonArray out = new JsonArray();
        for (MessagingServer.Account a : server.bots(query(ex).get("q"))) {
            out.add(MessagingServer.describe(a));
        }
        json(ex, out.toString());
    }

    /** POST /stickers adds a pack ({id, name, stickers: [content ids]}); GET lists the packs. */
    private void stickers(HttpExchange ex) throws IOException {
        if ("POST".equals(ex.getRequestMethod())) {
            JsonObject pack = JsonParser.parseString(new String(body(ex), StandardCharsets.UTF_8)).getAsJsonObject();
            synchronized (this) {
                stickerPacks.put(pack.get("id").getAsString(), pack);
            }
            json(ex, pack.toString());
            return;
        }
        JsonArray out = new JsonArray();
        synchronized (this) {
            for (JsonObject pack : stickerPacks.values()) {
                out.add(pack);
            }
        }
        json(ex, out.toString());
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
     * tells whether the answer is right.
     */
    private void captcha(HttpExchange ex) throws IOException {
        if ("POST".equals(ex.getRequestMethod())) {
            Map<String, String> form = parse(new String(body(ex), StandardCharsets.UTF_8));
            String expected;
            synchronized (this) {
                expected = captchas.remove(form.get("id"));
            }
            boolean solved = expected != null && expected.equals(form.get("answer"));
            reply(ex, solved ? 200 : 403, "text/html",
                    ("<html><body>" + (solved ? "solved" : "wrong answer") + "</body></html>").getBytes(StandardCharsets.UTF_8));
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
        JsonObject counts = new JsonObject();
        synchronized (this) {
            for (JsonObject e : analytics) {
                String name = e.has("event") ? e.get("event").getAsString() : "";
                counts.addProperty(name, counts.has(name) ? counts.get(name).getAsInt() + 1 : 1);
            }
        }
        json(ex, counts.toString());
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
