package lynx.stock.gifs.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fenterex.events.Promise;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Locale;

import kik.core.net.ConnectionConfig;
import lynx.server.MessagingServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** GIF trending and search over the server's GIF endpoint. */
@RunWith(RobolectricTestRunner.class)
public class GifApiProviderTest {
    private MessagingServer server;
    private GifApiProvider api;

    @Before
    public void setUp() throws Exception {
        server = MessagingServer.start("localhost", 0, 0);
        server.publishSettings();
        upload("cat1", "funny cat");
        upload("dog1", "happy dog");
        api = new GifApiProvider(ConnectionConfig.fromSettings().getHttpBaseUrl());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void upload(String id, String tags) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(ConnectionConfig.fromSettings().getContentUrl(id)
                + "?tags=" + tags.replace(" ", "+")).openConnection();
        c.setRequestMethod("PUT");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "image/gif");
        try (OutputStream out = c.getOutputStream()) {
            out.write("GIF89a".getBytes("US-ASCII"));
        }
        assertEquals(200, c.getResponseCode());
        c.disconnect();
    }

    private static <T> T await(Promise<T> promise) throws Exception {
        long deadline = System.currentTimeMillis() + 5000;
        while (!promise.isDone() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
        }
        assertTrue("request finished", promise.isSucceeded());
        return promise.getResult();
    }

    @Test
    public void trendingListsEveryGifAndSearchNarrowsByTag() throws Exception {
        GifSearchResponse trending = await(api.getDefaultResults());
        assertEquals(2, trending.getResults().size());

        GifSearchResponse cats = await(api.search("cat", GifApiProvider.GifSearchRating.GifSearchRatingPG13, Locale.US));
        assertEquals(1, cats.getResults().size());
        GifResponseData cat = cats.getResults().get(0);
        assertEquals("cat1", cat.getId());
        assertEquals(ConnectionConfig.fromSettings().getContentUrl("cat1"),
                cat.getMedia(GifResponseData.MediaType.NanoWebM).getUrl());
    }

    @Test
    public void aFailedRequestFailsThePromise() throws Exception {
        Promise<GifSearchResponse> p = new GifApiProvider("http://localhost:1").getDefaultResults();
        long deadline = System.currentTimeMillis() + 5000;
        while (!p.isDone() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
        }
        assertTrue(p.isFailed());
    }
}
