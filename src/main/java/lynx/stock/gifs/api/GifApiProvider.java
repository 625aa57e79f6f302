/*
 * Fetches GIF lists from the HTTP server and delivers them as GifSearchResponse objects through
 * promises. getDefaultResults and search only build a URL; request returns a promise at once and
 * runs the blocking GET and the JSON parse on a shared background thread. That thread is where
 * resolve or fail is called. parse maps each array element to one GifResponseData whose every
 * media type points at a single file.
 */
package lynx.stock.gifs.api;

import com.fenterex.events.Promise;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kik.core.net.ConnectionConfig;

/**
 * The GIF search client: trending (default) results and searches, over the GIF endpoint of the
 * HTTP server ({base}/gifs, answering a JSON array of {id, url, tags}).
 */
public class GifApiProvider {

    public enum GifSearchRating {
        /**
         * Each value is sent as the rating query parameter, for example "pg13".
         */
        GifSearchRatingG("g"), GifSearchRatingPG("pg"), GifSearchRatingPG13("pg13"), GifSearchRatingR("r");

        private final String value;

        GifSearchRating(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * A single static thread serves every instance. Requests run one at a time in submission
     * order, so a slow request delays the next.
     */
    private static final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final String baseUrl;

    public GifApiProvider() {
        // The base URL comes from the connection settings.
        this(ConnectionConfig.fromSettings().getHttpBaseUrl());
    }

    public GifApiProvider(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public Promise<GifSearchResponse> getDefaultResults() {
        return request(baseUrl + "/gifs");
    }

    public Promise<GifSearchResponse> search(String query, GifSearchRating rating, Locale locale) {
        try {
            // Form encoding turns "happy cat" into "happy+cat". The locale goes in its toString
            // form, such as "en_US".
            return request(baseUrl + "/gifs?q=" + URLEncoder.encode(query, "UTF-8")
                    + "&rating=" + rating.getValue() + "&locale=" + URLEncoder.encode(locale.toString(), "UTF-8"));
        } catch (IOException e) {
            Promise<GifSearchResponse> failed = new Promise<>();
            failed.fail(e);
            return failed;
        }
    }

    private Promise<GifSearchResponse> request(final String url) {
        final Promise<GifSearchResponse> promise = new Promise<>();
        executor.submit(() -> {
            try {
                promise.resolve(parse(get(url)));
            } catch (Exception e) {
                promise.fail(e);
            }
        });
        return promise;
    }

    private static String get(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // Connecting and reading each get 5 seconds; a timeout throws an IOException, which fails
        // the promise.
        connection.setConnectTimeout(5000);
        connection.setReadTimeout(5000);
        try {
            // Any status but 200, such as 404 or 500, fails with the code in the message.
            if (connection.getResponseCode() != 200) {
                throw new IOException("GIF request failed: " + connection.getResponseCode());
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            // Copies in 4096-byte chunks until read returns -1 at end of stream.
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } finally {
            // Runs on both the success and the exception paths.
            connection.disconnect();
        }
    }

    /**
     * Each GIF has one file on the server, so every media type points at it.
     */
    static GifSearchResponse parse(String body) {
        List<GifResponseData> results = new ArrayList<>();
        // The body must be a JSON array; an object or malformed text throws.
        JsonArray items = JsonParser.parseString(body).getAsJsonArray();
        for (JsonElement element : items) {
            JsonObject item = element.getAsJsonObject();
            // A missing "id" or "url" makes get return null, and the call then throws, failing the
            // request.
            GifResponseData data = new GifResponseData(item.get("id").getAsString());
            // The server gives no size, so it is recorded as 0x0.
            GifMedia media = new GifMedia(item.get("url").getAsString(), 0, 0);
            // One GifMedia instance is stored under each of the nine media types.
            for (GifResponseData.MediaType type : GifResponseData.MediaType.values()) {
                data.putMedia(type, media);
            }
            results.add(data);
        }
        return new GifSearchResponse(results);
    }
}
