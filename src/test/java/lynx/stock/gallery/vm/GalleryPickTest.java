/*
 * Registers a content provider under the media store's authority that answers with files written
 * to the app's own folder. The test then picks a clip and two pictures from the chat's gallery
 * tray and checks what reaches rex. It calls pictures and clip before opening the chat. The clip's
 * frame comes from the retriever's shadow and its length from the provider's rows.
 */
package lynx.stock.gallery.vm;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.ImageView;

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
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

/**
 * In a chat, the gallery tray (its button) lists the device's clip and pictures, newest first,
 * the clip with a frame of it and its length; the tapped clip and two pictures wait in the message
 * being written with their pictures, are sent and reach the other account.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GalleryPickTest extends ServerTest {
    /** The device's media store: two pictures in the app's files, the second newer; answers their files, newest first. */
    public static File[] pictures() throws Exception {
        // files[1 - i] puts photo1, the newer one, at index 0 and photo0 at index 1, matching the
        // provider's newest-first rows.
        File[] files = new File[2];
        for (int i = 0; i < 2; i++) {
            files[1 - i] = new File(RuntimeEnvironment.getApplication().getFilesDir(), "photo" + i + ".jpg");
            Files.write(files[1 - i].toPath(), ProfileJobs.jpeg());
        }
        // Registers Media under MediaStore.AUTHORITY, so media queries made in the test reach the
        // provider below.
        Robolectric.setupContentProvider(Media.class, MediaStore.AUTHORITY);
        return files;
    }

    /** The device's clip, newer than the pictures, 83 s long; the phone's decoder gives one frame of it. */
    public static File clip() throws Exception {
        File clip = new File(RuntimeEnvironment.getApplication().getFilesDir(), "clip.mp4");
        // Only a short header is written; the frame and the length shown for the clip come from
        // the retriever's shadow and the provider, not from decoding this file.
        Files.write(clip.toPath(), new byte[] {0, 0, 0, 24, 'f', 't', 'y', 'p', 'm', 'p', '4', '2'});
        // A 64×48 frame filled with magenta, registered for the clip's path at time 0 with the
        // retriever's shadow.
        Bitmap frame = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        frame.eraseColor(Color.MAGENTA);
        ShadowMediaMetadataRetriever.addFrame(clip.getPath(), 0, frame);
        return clip;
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
            File clip = new File(getContext().getFilesDir(), "clip.mp4");
            if (clip.exists()) {
                // The clip gets id 3, a date added of 102 and a duration of 83000 ms.
                rows.addRow(new Object[]{3L, clip.getPath(), 102L, clip.getName(), 83000});
            }
            for (int i = 1; i >= 0; i--) {
                File file = new File(getContext().getFilesDir(), "photo" + i + ".jpg");
                // photo1 gets id 2 and date 101, and photo0 gets id 1 and date 100; pictures carry
                // a null duration.
                rows.addRow(new Object[]{i + 1L, file.getPath(), 100L + i, file.getName(), null});
            }
            return rows;
        }

        /**
         * This and the remaining provider methods answer null or 0 and change nothing.
         */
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
    public void aTappedClipAndTwoPicturesReachTheOtherAccount() throws Exception {
        File[] pictures = pictures();
        File clip = clip();
        ChatScreen chat = ChatScreen.open(server, "rex");
        Inbox rex = new Inbox(server, "rex");
        chat.tap(R.id.gallery_tray_button);
        GalleryWidgetBinding tray = chat.trayPage();
        // Three cells: the clip and the two pictures.
        assertTrue(Screens.waitFor(() -> tray.galleryRecyclerView.getAdapter().getItemCount() == 3));
        // Row 0 is the clip, the newest row.
        GalleryListItemBinding clipCell = ChatScreen.row(tray.galleryRecyclerView, 0);
        ImageView frame = ChatScreen.find(clipCell.container, ImageView.class);
        assertTrue("the clip shows a frame of it", Screens.waitFor(() -> clipCell.container.isShown() && frame.getDrawable() != null));
        assertTrue("and its length, on a bar of its own", clipCell.durationText.isShown() && clipCell.selectionContainer.getBackground() != null);
        // 83000 ms is 83 s, which is one minute and 23 seconds, so the cell shows 1:23.
        assertEquals("1:23", clipCell.durationText.getText().toString());
        ViewGroup composer = chat.fragment().getView().findViewById(R.id.linear_layout_for_images);
        // Rows 0 to 2 are tapped in order (clip, photo1, photo0), and each tap adds one thumbnail
        // to the composer, so after tap i the count is i + 1.
        for (int i = 0; i < 3; i++) {
            GalleryListItemBinding cell = ChatScreen.row(tray.galleryRecyclerView, i);
            cell.container.performClick();
            // Copied into a final local for the lambda, since i changes.
            int picked = i + 1;
            assertTrue("it waits in the message being written", Screens.waitFor(() -> composer.getChildCount() == picked));
            assertTrue("with its picture", ((ImageView) composer.getChildAt(i)).getDrawable() != null);
        }
        chat.tap(R.id.button_send_message);

        // Three messages arrive in pick order: the clip, then pictures[0] (photo1) and pictures[1]
        // (photo0).
        List<ContentMessage> received = rex.await(3);
        assertEquals("true", received.get(0).getString("video"));
        // The received file's bytes must equal the bytes written for the clip.
        assertArrayEquals(Files.readAllBytes(clip.toPath()), Inbox.file(received.get(0)));
        for (int i = 0; i < 2; i++) {
            assertEquals("image/jpeg", received.get(i + 1).getString("file-content-type"));
            assertArrayEquals(Files.readAllBytes(pictures[i].toPath()), Inbox.file(received.get(i + 1)));
        }
    }
}
