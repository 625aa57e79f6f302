package lynx.stock.chat.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.TextureView;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

import kik.core.datatypes.messageExtensions.ContentMessage;
import lynx.stock.R;
import lynx.stock.camera.CameraController;
import lynx.stock.video.ChatScreen;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowCamera;
import lynx.server.MessagingServer;
import lynx.stock.chat.fragment.Screens;
import org.junit.BeforeClass;
import org.junit.AfterClass;

/** Job 16: a photo taken in a chat's camera tray shows in the preview (cancel drops it), a swipe there chooses a filter, and send attaches the photo to the message being written, which the chat's send button sends. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
public class PreviewFiltersJobTest {
    private static MessagingServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = Screens.server();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }


    @Before
    public void setUp() {
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);
    }

    @After
    public void tearDown() {
        ShadowCamera.clearCameraInfo();
    }

    @Test
    public void aPhotoIsPreviewedFilteredAndSent() throws Exception {
        ChatScreen chat = ChatScreen.open(server, "alice");
        chat.tap(R.id.camera_tray_button);
        chat.tap(R.id.camera_capture_button);
        focused(chat);
        ImageView image = chat.fragment().getView().findViewById(R.id.camera_preview_image);
        assertTrue("the photo shows in the preview", image.isShown());
        chat.tap(R.id.camera_preview_cancel);
        assertFalse("cancel drops the photo", image.isShown());
        assertTrue(chat.sentContent().isEmpty());

        chat.tap(R.id.camera_capture_button);
        focused(chat);
        assertTrue("the camera takes another", image.isShown());
        int photo = shown(image).getPixel(0, 0);

        swipe(image, 300f, 450f);
        assertNotEquals("a swipe chooses a filter", photo, shown(image).getPixel(0, 0));

        chat.tap(R.id.camera_preview_send);
        assertTrue("the photo is attached to the message being written", chat.sentContent().isEmpty());
        assertEquals(1, ((ViewGroup) chat.fragment().getView().findViewById(R.id.linear_layout_for_images)).getChildCount());
        chat.tap(R.id.button_send_message);
        List<ContentMessage> sent = chat.sentContent();
        assertEquals(1, sent.size());
        assertEquals("image/jpeg", sent.get(0).getString("file-content-type"));
        assertTrue(sent.get(0).getDataFile().length() > 0);
        assertFalse("back to the camera", image.isShown());
    }

    /** The tray camera's lens finishes the focus it was asked for before the picture. */
    private static void focused(ChatScreen chat) {
        ViewGroup tray = chat.fragment().getView().findViewById(R.id.tray);
        TextureView lens = (TextureView) ((ViewGroup) tray.getChildAt(0)).getChildAt(0);
        Camera camera = ((CameraController) lens.getSurfaceTextureListener()).getCamera();
        if (shadowOf(camera).hasRequestedAutoFocus()) {
            shadowOf(camera).invokeAutoFocusCallback(true, camera);
        }
    }

    private static Bitmap shown(ImageView image) {
        return ((BitmapDrawable) image.getDrawable()).getBitmap();
    }

    /** A finger moved sideways across the preview, as the user picks a filter. */
    private static void swipe(ImageView image, float fromX, float toX) {
        long start = SystemClock.uptimeMillis();
        image.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, fromX, 300f, 0));
        image.dispatchTouchEvent(MotionEvent.obtain(start, start + 20, MotionEvent.ACTION_MOVE, toX, 300f, 0));
        image.dispatchTouchEvent(MotionEvent.obtain(start, start + 40, MotionEvent.ACTION_UP, toX, 300f, 0));
    }
}
