/*
 * Checks that when the server has gone away before an upload runs, the upload's completion promise
 * fails and the ContentMessage's file state becomes Failed. HttpManager's promise for the same
 * content URL must also fail. A fresh server is started for each test and stopped afterwards, and
 * config holds the host and ports the server reports.
 */
package lynx.stock.net.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fenterex.events.Promise;


import kik.core.datatypes.messageExtensions.ContentMessage;
import kik.core.net.ConnectionConfig;

import lynx.server.MessagingServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** An attachment whose upload fails is marked Failed (the upload itself: MediaToAnotherAccountJobTest). */
@RunWith(RobolectricTestRunner.class)
public class ContentUploadItemTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private MessagingServer server;
    private ConnectionConfig config;

    @Before
    public void startServer() throws Exception {
        server = MessagingServer.start("localhost", 0, 0);
        // The config takes the host and ports from the running server, so it points at the same
        // ports after the server stops.
        config = new ConnectionConfig(server.getHost(), server.getPort(), server.getHttpPort());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Waits at most 5 seconds for the promise to finish and returns it either way. A timeout is
     * caught by the caller's isFailed assertion.
     */
    private static <T> Promise<T> settled(Promise<T> promise) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 5000;
        synchronized (promise) {
            // wait must hold the promise's monitor. Each wait ends on a notify or after 100 ms,
            // after which the deadline is checked again.
            while (!promise.isDone() && System.currentTimeMillis() < deadline) {
                promise.wait(100);
            }
        }
        return promise;
    }

    @Test
    public void failedUploadMarksTheContentFailed() throws Exception {
        ContentMessage sent = new ContentMessage("com.fenterex.ext.camera");
        sent.setDataFile(folder.newFile("clip.mp4"));
        // The server is stopped before the upload is queued, so the upload has no server to
        // connect to.
        server.stop();

        ContentUploadItem upload = new ContentUploadItem(sent, "m2", "", null, config, null, null, null, null);
        HttpClient.getInstance().enqueue(upload);
        assertTrue(settled(upload.getCompletionPromise()).isFailed());
        assertEquals(ContentMessage.ContentFileState.Failed, sent.getFileState());
        // The download promise for the content URL must also fail.
        assertTrue(settled(HttpManager.getInstance().get(config.getContentUrl(sent.getContentId()))).isFailed());
    }
}
