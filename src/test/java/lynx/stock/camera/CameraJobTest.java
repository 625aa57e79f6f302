/*
 * Drives a chat's camera tray with two Robolectric shadows in place of the camera and the media
 * recorder. Lens reports focus at once and delivers a generated JPEG, and Recorder writes bytes to
 * its output file when stopped. setUp registers a back camera and a 480p profile before each test.
 * The test takes a photo, checks that swipes change and restore its pixels, and sends it. It then
 * holds Capture to record a video and sends that. Last, it compares each sent file byte for byte
 * with what the other account received.
 */
package lynx.stock.camera;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kik.core.datatypes.messageExtensions.ContentMessage;
import lynx.stock.R;
import lynx.stock.chat.fragment.ServerTest;
import lynx.stock.video.ChatScreen;
import lynx.stock.video.Inbox;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowCamcorderProfile;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaRecorder;

/**
 * In a chat's camera tray (its button), a tap on Capture takes a photo, a swipe over it
 * chooses a filter, and a video records while Capture is held; both are sent and reach the other
 * account with their files.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {CameraJobTest.Lens.class, CameraJobTest.Recorder.class})
public class CameraJobTest extends ServerTest {
    /** The phone's back camera: it focuses at once and takes a small JPEG of colour bands. */
    @Implements(Camera.class)
    public static class Lens extends ShadowCamera {
        /**
         * The Camera this shadow belongs to, handed back in each callback.
         */
        @RealObject
        private Camera camera;

        @Implementation
        protected void autoFocus(Camera.AutoFocusCallback focused) {
            focused.onAutoFocus(true, camera);
        }

        @Implementation
        protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
            // Builds a 64 by 48 image coloured by position. Red is x times 4 (0 to 252), green is
            // y times 5 (0 to 235) and blue is fixed at 128. For example, point (10, 10) is red
            // 40, green 50, blue 128.
            java.awt.image.BufferedImage picture = new java.awt.image.BufferedImage(64, 48, java.awt.image.BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < 64; x++) {
                for (int y = 0; y < 48; y++) {
                    picture.setRGB(x, y, x * 4 << 16 | y * 5 << 8 | 128);
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try {
                javax.imageio.ImageIO.write(picture, "jpg", out);
            } catch (IOException e) {
                // takePicture cannot declare IOException, so a write failure is rethrown
                // unchecked.
                throw new IllegalStateException(e);
            }
            // Only the jpeg callback is called. The shutter and raw callbacks are never invoked.
            jpeg.onPictureTaken(out.toByteArray(), camera);
        }
    }

    /** Its recorder: what it recorded is in the output file once it stops. */
    @Implements(MediaRecorder.class)
    public static class Recorder extends ShadowMediaRecorder {
        /**
         * Kept from setOutputFile because stop has to write to the same file.
         */
        private String path;

        @Implementation
        protected void setOutputFile(String path) {
            this.path = path;
            super.setOutputFile(path);
        }

        @Implementation
        protected void stop() {
            try {
                // Writes a fixed run of twelve bytes before the shadow's own stop, so the recorded
                // file exists with content when the app sends it.
                Files.write(Paths.get(path), new byte[] {0, 0, 0, 24, 'f', 't', 'y', 'p', 'm', 'p', '4', '2'});
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            super.stop();
        }
    }

    @Before
    public void setUp() {
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        // Camera id 0 is registered as back-facing, the only camera the tray can find.
        ShadowCamera.addCameraInfo(0, back);
        // A 480p profile for camera 0: MPEG-4 output, H.264 video and AAC audio at 640 by 480.
        ShadowCamcorderProfile.addProfile(0, CamcorderProfile.QUALITY_480P, ShadowCamcorderProfile.createProfile(15,
                CamcorderProfile.QUALITY_480P, MediaRecorder.OutputFormat.MPEG_4, MediaRecorder.VideoEncoder.H264, 2000000, 30,
                640, 480, MediaRecorder.AudioEncoder.AAC, 96000, 44100, 1));
    }

    @Test
    public void aFilteredPhotoAndAHeldVideoReachTheOtherAccount() throws Exception {
        ChatScreen chat = ChatScreen.open(server, "rex");
        // Collects what reaches the rex account, so delivery can be checked apart from what the
        // chat shows.
        Inbox rex = new Inbox(server, "rex");
        chat.tap(R.id.camera_tray_button);
        View screen = chat.fragment().getView();
        chat.tap(R.id.camera_capture_button);
        ImageView photo = screen.findViewById(R.id.camera_preview_image);
        assertTrue("the photo shows", photo.isShown());
        // The pixel at (10, 10) before any filter, the reference for both assertions below.
        int unfiltered = pixel(photo);
        long start = SystemClock.uptimeMillis();
        // A 150-pixel drag to the right, from x 300 to x 450, is a swipe that changes the filter.
        photo.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, 300f, 300f, 0));
        photo.dispatchTouchEvent(MotionEvent.obtain(start, start + 20, MotionEvent.ACTION_MOVE, 450f, 300f, 0));
        photo.dispatchTouchEvent(MotionEvent.obtain(start, start + 40, MotionEvent.ACTION_UP, 450f, 300f, 0));
        assertNotEquals("a swipe chooses a filter", unfiltered, pixel(photo));
        // Dragging back from 450 to 300 must return exactly the unfiltered pixel.
        swipe(photo, 450f, 300f);
        assertEquals("the swipe back shows the photo as taken", unfiltered, pixel(photo));
        // A filter is chosen again, so the photo that is sent carries a filter.
        swipe(photo, 300f, 450f);
        chat.tap(R.id.camera_preview_send);
        // The preview's send puts the photo in the chat, and the chat's send button sends it.
        chat.tap(R.id.button_send_message);

        // Capture held for three seconds, then let go
        View capture = screen.findViewById(R.id.camera_capture_button);
        start = SystemClock.uptimeMillis();
        capture.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, 10f, 10f, 0));
        // Advances the main looper three seconds while Capture is held down. The release below
        // uses the current uptime, so the hold lasts those three seconds.
        shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS);
        capture.dispatchTouchEvent(MotionEvent.obtain(start, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 10f, 10f, 0));
        // Runs what the release posted, so the recorder has stopped and the preview can show
        // before the check.
        ShadowLooper.idleMainLooper();
        assertTrue("the video plays in the preview", screen.findViewById(R.id.video_preview_view).isShown());
        chat.tap(R.id.camera_preview_send);
        chat.tap(R.id.button_send_message);

        // Waits for two messages. The photo is expected first and the video second, matching the
        // order they were sent.
        List<ContentMessage> received = rex.await(2);
        List<ContentMessage> sent = chat.sentContent();
        assertEquals("image/jpeg", received.get(0).getString("file-content-type"));
        assertEquals("true", received.get(1).getString("video"));
        for (int i = 0; i < 2; i++) {
            // For both messages, the local data file of the sent message must equal the received
            // file byte for byte.
            assertArrayEquals(Files.readAllBytes(sent.get(i).getDataFile().toPath()), Inbox.file(received.get(i)));
        }
    }

    // A left-or-right drag at y 300, lasting 40 ms from down to up, over the given x range.
    private static void swipe(View view, float fromX, float toX) {
        long start = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, fromX, 300f, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(start, start + 20, MotionEvent.ACTION_MOVE, toX, 300f, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(start, start + 40, MotionEvent.ACTION_UP, toX, 300f, 0));
    }

    private static int pixel(ImageView photo) {
        // Reads point (10, 10) of the bitmap the preview shows, which must be a BitmapDrawable for
        // the cast to work.
        return ((BitmapDrawable) photo.getDrawable()).getBitmap().getPixel(10, 10);
    }
}
