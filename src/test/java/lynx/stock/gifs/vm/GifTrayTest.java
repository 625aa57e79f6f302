package lynx.stock.gifs.vm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

import kik.core.datatypes.messageExtensions.ContentMessage;
import kik.core.net.ConnectionConfig;
import lynx.server.MessagingServer;
import lynx.stock.R;
import lynx.stock.databinding.GifListItemBinding;
import lynx.stock.databinding.GifWidgetBinding;
import lynx.stock.video.ChatScreen;
import lynx.stock.widget.GifSearchImeEditText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 14: in a chat, the GIF tray (its button) lists trending GIFs, narrows them by a term typed in its search bar, and a tapped GIF is sent in the conversation. */
@RunWith(RobolectricTestRunner.class)
public class GifTrayTest {
    private MessagingServer server;

    @Before
    public void setUp() throws Exception {
        server = MessagingServer.start("localhost", 0, 0);
        server.publishSettings();
        upload("cat1", "funny cat");
        upload("dog1", "happy dog");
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

    /** Runs the main looper until the page has loaded (the results arrive on the main thread). */
    private static void awaitCount(GifSearchResultsViewModel page, int count) throws Exception {
        long deadline = System.currentTimeMillis() + 5000;
        while (page.getItemCount() != count && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(count, page.getItemCount());
    }

    @Test
    public void trendingThenSearchThenATapSendsTheGif() throws Exception {
        ChatScreen chat = ChatScreen.open("alice@talk.example");
        chat.tap(R.id.gif_tray_button);
        GifWidgetBinding tray = chat.trayPage();
        GifSearchResultsViewModel page = chat.fragment().gifTray;
        awaitCount(page, 2);
        assertEquals(2, tray.trendingList.getAdapter().getItemCount());

        ChatScreen.find(tray.getRoot(), GifSearchImeEditText.class).setText("cat");
        awaitCount(page, 1);
        assertEquals("cat1", page.getItemKey(0));

        GifListItemBinding cat = ChatScreen.row(tray.trendingList, 0);
        cat.resultGifView.performClick();

        assertNull("a picked GIF closes the tray", chat.trayPage());
        List<ContentMessage> sent = chat.sentContent();
        assertEquals(1, sent.size());
        ContentMessage gif = sent.get(0);
        assertEquals(ContentMessage.APP_ID_GIF, gif.getAppId());
        assertEquals(ConnectionConfig.fromSettings().getContentUrl("cat1"),
                gif.getContentLink(ContentMessage.ContentLinkFileType.NanoWebM));
    }
}
