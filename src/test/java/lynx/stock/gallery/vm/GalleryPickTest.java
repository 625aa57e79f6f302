package lynx.stock.gallery.vm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;

import kik.core.datatypes.messageExtensions.ContentMessage;
import lynx.stock.R;
import lynx.stock.databinding.GalleryListItemBinding;
import lynx.stock.databinding.GalleryWidgetBinding;
import lynx.stock.video.ChatScreen;
import lynx.stock.widget.InlineVideoPlayerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import lynx.server.MessagingServer;
import lynx.stock.chat.fragment.Screens;
import org.junit.BeforeClass;
import org.junit.AfterClass;

/** Job 17: in a chat, the gallery tray (its button) lists the device's pictures and videos, newest first, and a tapped one is sent in the conversation. */
@RunWith(RobolectricTestRunner.class)
public class GalleryPickTest {
    private static MessagingServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = Screens.server();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }


    /** The device's media store: a photo and a newer 4 s video. */
    public static final class Media extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor rows = new MatrixCursor(new String[]{MediaStore.Files.FileColumns._ID, MediaStore.Files.FileColumns.DATA,
                    MediaStore.Files.FileColumns.DATE_ADDED, MediaStore.Files.FileColumns.DISPLAY_NAME, "duration"});
            rows.addRow(new Object[]{2L, "/sdcard/DCIM/clip.mp4", 200L, "clip.mp4", 4000});
            rows.addRow(new Object[]{1L, "/sdcard/DCIM/photo.jpg", 100L, "photo.jpg", null});
            return rows;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private static void await(java.util.function.BooleanSupplier done) throws Exception {
        long deadline = System.currentTimeMillis() + 5000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void aTappedVideoGoesToTheChat() throws Exception {
        Robolectric.setupContentProvider(Media.class, MediaStore.AUTHORITY);
        ChatScreen chat = ChatScreen.open(server, "alice");
        chat.tap(R.id.gallery_tray_button);
        GalleryWidgetBinding tray = chat.trayPage();
        GalleryWidgetViewModel gallery = chat.fragment().galleryTray;
        await(() -> gallery.getCount() == 2);
        GalleryListItemBinding newest = ChatScreen.row(tray.galleryRecyclerView, 0);
        newest.container.performClick();
        await(() -> chat.fragment().mediaTray.getAttachedContent().size() == 1);
        chat.tap(R.id.button_send_message);

        ContentMessage video = chat.sentContent().get(0);
        assertEquals(ContentMessage.APP_ID_VIDEO, video.getAppId());
        assertEquals("/sdcard/DCIM/clip.mp4", video.getDataFile().getPath());
        assertEquals("4000", video.getString("duration"));
        android.support.v7.widget.RecyclerView messages = chat.fragment().getView().findViewById(R.id.chat_message_list);
        await(() -> messages.getAdapter().getItemCount() == 1);
        assertTrue("the chat shows it in a video bubble", ChatScreen.find(ChatScreen.row(messages, 0).getRoot(), InlineVideoPlayerView.class) != null);
    }
}
