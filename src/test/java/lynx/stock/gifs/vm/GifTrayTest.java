/*
 * Drives a chat's GIF tray against the test server. Before any test, three GIFs are put on the
 * server with tags. The tray lists all of them as trending, and searches by tag narrow the list. A
 * picked GIF then travels to a second device signed in as rex and comes back into the chat. Call
 * decodes on a GIF's link before the app fetches it, so that Robolectric's media retriever has a
 * frame to decode from the cached file.
 */
package lynx.stock.gifs.vm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.security.MessageDigest;

import kik.core.datatypes.Message;
import kik.core.datatypes.messageExtensions.ContentMessage;
import kik.core.net.ConnectionConfig;
import kik.core.net.outgoing.OutgoingSend;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

/**
 * In a chat, the GIF tray (its button) lists trending GIFs; two searches typed in its search
 * bar list what they find, one that finds nothing says so, and a tapped GIF is sent and reaches the
 * other account with the link it plays from; the sent GIF and the same GIF sent back show their
 * picture in their bubbles.
 */
@RunWith(RobolectricTestRunner.class)
public class GifTrayTest extends ServerTest {
    @BeforeClass
    public static void prepareServer() throws Exception {
        // Two of the three tag strings contain "cat" and one contains "dog", so the searches for
        // "cat" and "dog" expect 2 results and 1 result, and "zebra" expects none.
        upload("cat1", "funny cat");
        upload("cat2", "cat nap");
        upload("dog1", "happy dog");
    }

    /** A GIF on the server's GIF search, with its tags. */
    private static void upload(String id, String tags) throws Exception {
        // The tags travel as a query parameter. URLEncoder turns the space into '+', so "funny
        // cat" is sent as "funny+cat".
        HttpURLConnection c = (HttpURLConnection) new URL(ConnectionConfig.fromSettings().getContentUrl(id)
                + "?tags=" + URLEncoder.encode(tags, "UTF-8")).openConnection();
        c.setRequestMethod("PUT");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "image/gif");
        try (OutputStream out = c.getOutputStream()) {
            // The body holds only the six ASCII bytes of a GIF header, not a whole image.
            out.write("GIF89a".getBytes("US-ASCII"));
        }
        // An answer other than 200 fails this @BeforeClass step, and with it every test in the
        // class.
        assertEquals(200, c.getResponseCode());
    }

    /**
     * The phone's GIF decoder: the GIF at url, once the app has downloaded it (into its cache, named by
     * the link's SHA-1), decodes to one 64x48 frame.
     */
    private static void decodes(String url) throws Exception {
        StringBuilder name = new StringBuilder();
        // A SHA-1 digest is 20 bytes, so the name is 40 hex characters. "%02x" keeps leading zeros
        // (0x0a gives "0a") and prints a negative byte unsigned (-1 gives "ff").
        for (byte b : MessageDigest.getInstance("SHA-1").digest(url.getBytes("UTF-8"))) {
            name.append(String.format("%02x", b));
        }
        // The path must be exactly the cache file named in the Javadoc, because the shadow matches
        // metadata by path string.
        String path = new File(new File(RuntimeEnvironment.getApplication().getCacheDir(), "downloads"), name.toString()).getPath();
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, "100");
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_FRAME_COUNT, "1");
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "64");
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "48");
        // A 64x48 bitmap matches the registered width and height. It is registered as the frame at
        // time 0, the only frame the metadata claims.
        Bitmap frame = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        frame.eraseColor(Color.MAGENTA);
        ShadowMediaMetadataRetriever.addFrame(path, 0, frame);
    }

    /** Whether the chat's row at position is a GIF bubble that shows a picture. */
    private static boolean showsPicture(RecyclerView list, int position) throws Exception {
        ImageView picture = ChatScreen.row(list, position).getRoot().findViewById(R.id.gif_image);
        // Each condition must hold. A row whose image view exists but has no drawable, is hidden,
        // or has not been laid out to a nonzero size counts as showing no picture.
        return picture != null && picture.isShown() && picture.getDrawable() != null && picture.getWidth() > 0 && picture.getHeight() > 0;
    }

    @Test
    public void twoSearchesListGifsOneSaysNoneAndAPickedOneReachesTheOtherAccount() throws Exception {
        // This is registered before the chat opens, so the decode data is in place whenever the
        // app downloads dog1.
        decodes(ConnectionConfig.fromSettings().getContentUrl("dog1"));
        ChatScreen chat = ChatScreen.open(server, "rex");
        // The Inbox collects content only once its handler is added, so it is created before
        // anything is sent.
        Inbox rex = new Inbox(server, "rex");
        chat.tap(R.id.gif_tray_button);
        GifWidgetBinding tray = chat.trayPage();
        // Three means all three GIFs uploaded in prepareServer are trending.
        assertTrue("trending", Screens.waitFor(() -> tray.trendingList.getAdapter().getItemCount() == 3));

        // The search edit text has no id, so it is found by its type once the search bar has been
        // clicked.
        tray.searchText.performClick();
        TextView search = ChatScreen.find(tray.getRoot(), GifSearchImeEditText.class);
        search.setText("cat");
        assertTrue(Screens.waitFor(() -> tray.searchResultList.getAdapter().getItemCount() == 2));
        assertTrue("the results show", tray.searchResultList.isShown() && tray.searchResultList.getHeight() > 0);
        search.setText("zebra");
        // With zero results there is no row to count, so the tray's collected text is searched for
        // the message instead.
        assertTrue("none found, and it says so", Screens.waitFor(() -> shown(tray).contains("No GIFs found")));
        search.setText("dog");
        assertTrue(Screens.waitFor(() -> tray.searchResultList.getAdapter().getItemCount() == 1));
        GifListItemBinding dog = ChatScreen.row(tray.searchResultList, 0);
        // The test waits until the result's GIF has a drawable before tapping it.
        assertTrue("the GIF shows in the tray", Screens.waitFor(() -> dog.resultGifView.getGifDrawable() != null));
        dog.resultGifView.performClick();
        chat.tap(R.id.button_send_message);

        // await returns every piece received so far. With one expected, index 0 is the GIF bob
        // sent.
        ContentMessage received = rex.await(1).get(0);
        assertEquals(ContentMessage.APP_ID_GIF, received.getAppId());
        assertEquals("with the link it plays from", ConnectionConfig.fromSettings().getContentUrl("dog1"),
                received.getContentLink(ContentMessage.ContentLinkFileType.NanoWebM));

        // rex sends back the same ContentMessage as an attachment on a message with a null body,
        // addressed to bob, the account the app is signed in as.
        Message back = Message.createText(null);
        back.addAttachment(received);
        Screens.await(rex.device.sendPacket(new OutgoingSend(Screens.jid("bob"), back)));
        RecyclerView list = chat.fragment().getView().findViewById(R.id.chat_message_list);
        // Two rows: the sent GIF at position 0 and the returned one at position 1.
        assertTrue("the GIF sent back shows", Screens.waitFor(() -> list.getAdapter().getItemCount() == 2));
        assertTrue("the sent GIF shows its picture", Screens.waitFor(() -> showsPicture(list, 0)));
        assertTrue("the received GIF shows its picture", Screens.waitFor(() -> showsPicture(list, 1)));
    }

    /**
     * Joins the text of every view under the tray's root, so a check can look for a phrase
     * anywhere in the tray.
     */
    private static String shown(GifWidgetBinding tray) {
        StringBuilder text = new StringBuilder();
        Screens.collectText(tray.getRoot(), text);
        return text.toString();
    }
}
