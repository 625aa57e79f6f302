/*
 * Drives a chat with rex through ChatScreen, with an Inbox standing for rex's side.
 * GalleryPickTest.pictures() supplies the gallery, so the tray must list exactly two items. Both
 * are picked, the second is removed by a long press, and the message is sent. Rex then sends a
 * picture back, each bubble goes through saveOnce, and the public pictures folder is counted.
 */
package lynx.stock.chat.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import java.io.File;

import lynx.stock.R;
import lynx.stock.databinding.GalleryWidgetBinding;
import lynx.stock.databinding.IncomingMessageBubbleBinding;
import lynx.stock.databinding.OutgoingMessageBubbleBinding;
import lynx.stock.gallery.vm.GalleryPickTest;
import lynx.stock.video.ChatScreen;
import lynx.stock.video.Inbox;
import lynx.stock.widget.ContentPreviewImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * One's own photo (of two picked in the gallery tray, one taken off again by a long press)
 * shows in its bubble, it and a received one open in the media viewer when their bubbles are
 * tapped, and the viewer's save button saves each to the pictures folder once.
 */
@RunWith(RobolectricTestRunner.class)
public class MediaViewerJobTest extends ServerTest {
    @Test
    public void ownAndReceivedPhotosOpenInTheViewerAndSaveOnce() throws Exception {
        GalleryPickTest.pictures();
        ChatScreen chat = ChatScreen.open(server, "rex");
        Inbox rex = new Inbox(server, "rex");
        chat.tap(R.id.gallery_tray_button);
        GalleryWidgetBinding tray = chat.trayPage();
        // A count of two depends on what GalleryPickTest.pictures() placed in the gallery.
        assertTrue(Screens.waitFor(() -> tray.galleryRecyclerView.getAdapter().getItemCount() == 2));
        for (int i = 0; i < 2; i++) {
            ChatScreen.<lynx.stock.databinding.GalleryListItemBinding>row(tray.galleryRecyclerView, i).container.performClick();
        }
        android.view.ViewGroup composer = chat.fragment().getView().findViewById(R.id.linear_layout_for_images);
        // Each picked item adds one child to the composer's image row, so index 1 is the second
        // picture.
        assertTrue(Screens.waitFor(() -> composer.getChildCount() == 2));
        composer.getChildAt(1).performLongClick();
        assertEquals("a long press takes a picture off the message", 1, composer.getChildCount());
        chat.tap(R.id.button_send_message);
        assertEquals("the message sent, the composer is empty", 0, composer.getChildCount());
        // Waiting for rex to receive before rex answers fixes the order of rows: own message at 0,
        // received one at 1.
        rex.await(1);
        rex.sendPicture(server, "bob");
        RecyclerView rows = chat.fragment().getView().findViewById(R.id.chat_message_list);
        assertTrue(Screens.waitFor(() -> rows.getAdapter().getItemCount() == 2));
        assertEquals("only the picture left was sent", 1, rex.await(1).size());

        OutgoingMessageBubbleBinding own = ChatScreen.row(rows, 0);
        ContentPreviewImageView picture = ChatScreen.find(own.getRoot(), ContentPreviewImageView.class);
        // Only a BitmapDrawable whose bitmap is 64 wide ends the wait; any other drawable keeps it
        // waiting.
        assertTrue("the bubble shows the photo", Screens.waitFor(() -> picture.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) picture.getDrawable()).getBitmap().getWidth() == 64));
        saveOnce(own.bubble);
        IncomingMessageBubbleBinding theirs = ChatScreen.row(rows, 1);
        // The incoming bubble's binding names its tappable view bubbleLayout, not bubble.
        saveOnce(theirs.bubbleLayout);
        File[] saved = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles();
        // listFiles gives null when the folder is missing, which fails the check just as a count
        // other than two does.
        assertTrue("two pictures saved", saved != null && saved.length == 2);
    }

    /** Taps the bubble, waits for the viewer's photo, taps Save: it turns to Saved and takes no more taps. */
    private static void saveOnce(View bubble) throws Exception {
        bubble.performClick();
        // Screens.next starts the viewer activity that the bubble tap asked for.
        MediaViewerFragment viewer = Screens.shown(Screens.next());
        View save = viewer.getView().findViewById(R.id.media_viewer_action);
        ImageView photo = viewer.getView().findViewById(R.id.media_item_image);
        // Save is tapped only once the button is shown and enabled and the photo holds a bitmap.
        assertTrue("the photo shows", Screens.waitFor(() -> save.isShown() && save.isEnabled()
                && photo.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) photo.getDrawable()).getBitmap() != null));
        save.performClick();
        // The button turning disabled is what the test takes as the save having happened.
        assertTrue("saved", Screens.waitFor(() -> !save.isEnabled()));
        // Finishing the viewer leaves the next saveOnce call to pick up the next activity the app
        // starts.
        viewer.getActivity().finish();
    }
}
