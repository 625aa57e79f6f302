package lynx.stock.gifs.api;

import static org.junit.Assert.assertTrue;

import com.fenterex.events.Promise;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The GIF search's error path: a request the server never answers fails its promise (trending and search: GifTrayTest). */
@RunWith(RobolectricTestRunner.class)
public class GifApiProviderTest {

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
