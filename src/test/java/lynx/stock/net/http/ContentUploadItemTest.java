package lynx.stock.net.http;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fenterex.events.Promise;

import java.io.File;
import java.nio.file.Files;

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

/** Job 20: an attachment uploaded by one user is downloaded by another. */
@RunWith(RobolectricTestRunner.class)
public class ContentUploadItemTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private MessagingServer server;
    private ConnectionConfig config;

    @Before
    public void startServer() throws Exception {
        server = MessagingServer.start("localhost", 0, 0);
        config = new ConnectionConfig(server.getHost(), server.getPort(), server.getHttpPort());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private static <T> Promise<T> settled(Promise<T> promise) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 5000;
        synchronized (promise) {
            while (!promise.isDone() && System.currentTimeMillis() < deadline) {
                promise.wait(100);
            }
        }
        return promise;
    }

    @Test
    public void uploadedAttachmentIsDownloadedByTheOtherUser() throws Exception {
        File photo = folder.newFile("photo.jpg");
        byte[] bytes = {(byte) 0xff, (byte) 0xd8, 1, 2, 3, 4, (byte) 0xff, (byte) 0xd9};
        Files.write(photo.toPath(), bytes);
        ContentMessage sent = new ContentMessage("com.fenterex.ext.camera");
        sent.setDataFile(photo);
        ContentMessage forwarded = new ContentMessage(sent, true);

        ContentUploadItem upload = new ContentUploadItem(sent, "m1", "", null, config, null, null, null, null);
        HttpClient.getInstance().enqueue(upload);
        upload.attach(forwarded);
        assertTrue(settled(upload.getCompletionPromise()).isSucceeded());

        assertEquals(ContentMessage.ContentFileState.Complete, sent.getFileState());
        assertEquals(sent.getContentUrl(), forwarded.getContentUrl());
        Promise<byte[]> download = settled(HttpManager.getInstance().get(forwarded.getContentUrl()));
        assertArrayEquals(bytes, download.getResult());
    }

    @Test
    public void failedUploadMarksTheContentFailed() throws Exception {
        ContentMessage sent = new ContentMessage("com.fenterex.ext.camera");
        sent.setDataFile(folder.newFile("clip.mp4"));
        server.stop();

        ContentUploadItem upload = new ContentUploadItem(sent, "m2", "", null, config, null, null, null, null);
        HttpClient.getInstance().enqueue(upload);
        assertTrue(settled(upload.getCompletionPromise()).isFailed());
        assertEquals(ContentMessage.ContentFileState.Failed, sent.getFileState());
        assertTrue(settled(HttpManager.getInstance().get(config.getContentUrl(sent.getContentId()))).isFailed());
    }
}
