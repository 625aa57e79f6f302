package lynx.stock.gallery.vm;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import kik.core.datatypes.messageExtensions.ContentMessage;
import lynx.stock.R;
import lynx.stock.chat.fragment.Screens;
import lynx.stock.chat.fragment.ServerTest;
import lynx.stock.chat.vm.profile.ProfileJobs;
import lynx.stock.databinding.GalleryListItemBinding;
import lynx.stock.databinding.GalleryWidgetBinding;
import lynx.stock.video.ChatScreen;
import lynx.stock.video.Inbox;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 17: in a chat, the gallery tray (its button) lists the device's pictures, newest first; two tapped ones are sent and reach the other account. */
@RunWith(RobolectricTestRunner.class)
public class GalleryPickTest extends ServerTest {
    /** The device's media store: two pictures in the app's files, the second newer; answers their files, newest first. */
    public static File[] pictures() throws Exception {
        File[] files = new File[2];
        for (int i = 0; i < 2; i++) {
            files[1 - i] = new File(RuntimeEnvironment.getApplication().getFilesDir(), "photo" + i + ".jpg");
            Files.write(files[1 - i].toPath(), ProfileJobs.jpeg());
        }
        Robolectric.setupContentProvider(Media.class, MediaStore.AUTHORITY);
        return files;
    }

    public static final class Media extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor rows = new MatrixCursor(new String[]{MediaStore.Files.FileColumns._ID, MediaStore.Files.FileColumns.DATA,
                    MediaStore.Files.FileColumns.DATE_ADDED, MediaStore.Files.FileColumns.DISPLAY_NAME, "duration"});
            for (int i = 1; i >= 0; i--) {
                File file = new File(getContext().getFilesDir(), "photo" + i + ".jpg");
                rows.addRow(new Object[]{i + 1L, file.getPath(), 100L + i, file.getName(), null});
            }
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

    @Test
    public void twoTappedPicturesReachTheOtherAccount() throws Exception {
        File[] pictures = pictures();
        ChatScreen chat = ChatScreen.open(server, "rex");
        Inbox rex = new Inbox(server, "rex");
        chat.tap(R.id.gallery_tray_button);
        GalleryWidgetBinding tray = chat.trayPage();
        assertTrue(Screens.waitFor(() -> tray.galleryRecyclerView.getAdapter().getItemCount() == 2));
        for (int i = 0; i < 2; i++) {
            GalleryListItemBinding cell = ChatScreen.row(tray.galleryRecyclerView, i);
            cell.container.performClick();
        }
        android.view.ViewGroup composer = chat.fragment().getView().findViewById(R.id.linear_layout_for_images);
        assertTrue("both wait in the message being written", Screens.waitFor(() -> composer.getChildCount() == 2));
        chat.tap(R.id.button_send_message);

        List<ContentMessage> received = rex.await(2);
        for (int i = 0; i < 2; i++) {
            assertEquals("image/jpeg", received.get(i).getString("file-content-type"));
            assertArrayEquals(Files.readAllBytes(pictures[i].toPath()), Inbox.file(received.get(i)));
        }
    }
}
