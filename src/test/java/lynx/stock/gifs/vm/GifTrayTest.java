package lynx.stock.gifs.vm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.databinding.DataBindingUtil;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;

import kik.core.datatypes.messageExtensions.ContentMessage;
import kik.core.net.ConnectionConfig;
import lynx.server.MessagingServer;
import lynx.stock.R;
import lynx.stock.databinding.GifListItemBinding;
import lynx.stock.databinding.GifWidgetBinding;
import lynx.stock.databinding.GifWidgetTabBarBinding;
import lynx.stock.video.ChatScreen;
import lynx.stock.widget.GifSearchImeEditText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * Job 14: in a chat, the GIF tray (its button) lists trending GIFs; its emoji tab lists emoji, and a
 * tapped emoji or a term typed in its search bar lists the GIFs found; a tapped GIF is sent in the
 * conversation.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class GifTrayTest {
    private MessagingServer server;

    @Before
    public void setUp() throws Exception {
        server = MessagingServer.start("localhost", 0, 0);
        server.publishSettings();
        upload("cat1", "funny cat");
        upload("dog1", "happy dog \uD83D\uDE02");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void upload(String id, String tags) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(ConnectionConfig.fromSettings().getContentUrl(id)
                + "?tags=" + URLEncoder.encode(tags, "UTF-8")).openConnection();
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

    /** The tab bar's binding in the tray (an included layout the tray binding keeps to itself). */
    private static GifWidgetTabBarBinding tabBar(View view) {
        if (DataBindingUtil.getBinding(view) instanceof GifWidgetTabBarBinding) {
            return DataBindingUtil.getBinding(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            GifWidgetTabBarBinding found = tabBar(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void trendingThenEmojiThenSearchThenATapSendsTheGif() throws Exception {
        ChatScreen chat = ChatScreen.open(server, "alice");
        chat.tap(R.id.gif_tray_button);
        GifWidgetBinding tray = chat.trayPage();
        awaitCount(chat.fragment().gifTray, 2);
        assertEquals(2, tray.trendingList.getAdapter().getItemCount());
        assertEquals(View.GONE, tray.emojiList.getVisibility());

        tabBar(tray.getRoot()).emojiTab.performClick();
        assertEquals(View.GONE, tray.trendingList.getVisibility());
        assertEquals(View.VISIBLE, tray.emojiList.getVisibility());
        ChatScreen.row(tray.emojiList, 0).getRoot().performClick();
        GifSearchResultsViewModel found = chat.fragment().gifWidget.getSearchResults();
        awaitCount(found, 1);
        assertEquals("dog1", found.getItemKey(0));
        assertEquals(View.VISIBLE, tray.searchResultList.getVisibility());
        assertEquals(View.GONE, tray.emojiList.getVisibility());

        ChatScreen.find(tray.getRoot(), GifSearchImeEditText.class).setText("cat");
        awaitCount(found, 1);
        assertEquals("cat1", found.getItemKey(0));
        assertEquals(1, tray.searchResultList.getAdapter().getItemCount());

        GifListItemBinding cat = ChatScreen.row(tray.searchResultList, 0);
        cat.resultGifView.performClick();

        assertNull("a picked GIF closes the tray", chat.trayPage());
        chat.tap(R.id.button_send_message);
        List<ContentMessage> sent = chat.sentContent();
        assertEquals(1, sent.size());
        ContentMessage gif = sent.get(0);
        assertEquals(ContentMessage.APP_ID_GIF, gif.getAppId());
        assertEquals(ConnectionConfig.fromSettings().getContentUrl("cat1"),
                gif.getContentLink(ContentMessage.ContentLinkFileType.NanoWebM));
    }
}
