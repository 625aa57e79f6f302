package lynx.stock.gifs.vm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import kik.core.datatypes.messageExtensions.ContentMessage;
import kik.core.net.ConnectionConfig;
import lynx.stock.R;
import lynx.stock.chat.fragment.Screens;
import lynx.stock.chat.fragment.ServerTest;
import lynx.stock.databinding.GifListItemBinding;
import lynx.stock.databinding.GifWidgetBinding;
import lynx.stock.video.ChatScreen;
import lynx.stock.video.Inbox;
import lynx.stock.widget.GifSearchImeEditText;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 14: in a chat, the GIF tray (its button) lists trending GIFs; two searches typed in its search
 * bar list what they find, one that finds nothing says so, and a tapped GIF is sent and reaches the
 * other account with the link it plays from.
 */
@RunWith(RobolectricTestRunner.class)
public class GifTrayTest extends ServerTest {
    @BeforeClass
    public static void prepareServer() throws Exception {
        upload("cat1", "funny cat");
        upload("cat2", "cat nap");
        upload("dog1", "happy dog");
    }

    /** A GIF on the server's GIF search, with its tags. */
    private static void upload(String id, String tags) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(ConnectionConfig.fromSettings().getContentUrl(id)
                + "?tags=" + URLEncoder.encode(tags, "UTF-8")).openConnection();
        c.setRequestMethod("PUT");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "image/gif");
        try (OutputStream out = c.getOutputStream()) {
            out.write("GIF89a".getBytes("US-ASCII"));
        }
        assertEquals(200, c.getResponseCode());
    }

    @Test
    public void twoSearchesListGifsOneSaysNoneAndAPickedOneReachesTheOtherAccount() throws Exception {
        ChatScreen chat = ChatScreen.open(server, "rex");
        Inbox rex = new Inbox(server, "rex");
        chat.tap(R.id.gif_tray_button);
        GifWidgetBinding tray = chat.trayPage();
        assertTrue("trending", Screens.waitFor(() -> tray.trendingList.getAdapter().getItemCount() == 3));

        tray.searchText.performClick();
        TextView search = ChatScreen.find(tray.getRoot(), GifSearchImeEditText.class);
        search.setText("cat");
        assertTrue(Screens.waitFor(() -> tray.searchResultList.getAdapter().getItemCount() == 2));
        assertTrue("the results show", tray.searchResultList.isShown() && tray.searchResultList.getHeight() > 0);
        search.setText("zebra");
        assertTrue("none found, and it says so", Screens.waitFor(() -> shown(tray).contains("No GIFs found")));
        search.setText("dog");
        assertTrue(Screens.waitFor(() -> tray.searchResultList.getAdapter().getItemCount() == 1));
        GifListItemBinding dog = ChatScreen.row(tray.searchResultList, 0);
        dog.resultGifView.performClick();
        chat.tap(R.id.button_send_message);

        ContentMessage received = rex.await(1).get(0);
        assertEquals(ContentMessage.APP_ID_GIF, received.getAppId());
        assertEquals("with the link it plays from", ConnectionConfig.fromSettings().getContentUrl("dog1"),
                received.getContentLink(ContentMessage.ContentLinkFileType.NanoWebM));
    }

    private static String shown(GifWidgetBinding tray) {
        StringBuilder text = new StringBuilder();
        Screens.collectText(tray.getRoot(), text);
        return text.toString();
    }
}
