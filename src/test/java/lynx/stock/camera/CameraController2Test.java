package lynx.stock.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.TimeUnit;

import kik.core.datatypes.messageExtensions.ContentMessage;
import lynx.stock.R;
import lynx.stock.chat.fragment.CameraFragment;
import lynx.stock.chat.presentation.CameraPresenterImpl;
import lynx.stock.video.ChatScreen;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowCamcorderProfile;
import org.robolectric.shadows.ShadowCamera;
import lynx.server.MessagingServer;
import lynx.stock.chat.fragment.Screens;
import org.junit.BeforeClass;
import org.junit.AfterClass;

/** Job 16: in a chat's camera tray (its button), on Robolectric's camera, a long press on the capture button records a video, capped at 15 s, that plays in the preview and is sent from there (the photo: PreviewFiltersJobTest). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
public class CameraController2Test {
    private static MessagingServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = Screens.server();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    private ChatScreen chat;
    private CameraPresenterImpl ui;

    @Before
    public void setUp() throws Exception {
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);
        ShadowCamcorderProfile.addProfile(0, CamcorderProfile.QUALITY_480P, ShadowCamcorderProfile.createProfile(15,
                CamcorderProfile.QUALITY_480P, MediaRecorder.OutputFormat.MPEG_4, MediaRecorder.VideoEncoder.H264, 2000000, 30,
                640, 480, MediaRecorder.AudioEncoder.AAC, 96000, 44100, 1));
        chat = ChatScreen.open(server, "alice");
        chat.tap(R.id.camera_tray_button);
        CameraFragment tray = (CameraFragment) chat.fragment().getChildFragmentManager().findFragmentById(R.id.tray);
        ui = (CameraPresenterImpl) tray.getCamera().cameraUi;
        assertTrue("the tray opened the back camera", ui.canTakePicture());
    }

    @After
    public void tearDown() {
        ShadowCamera.clearCameraInfo();
        ShadowCamcorderProfile.reset();
    }

    @Test
    public void aLongPressRecordsAVideoThatEndsAtFifteenSecondsAndIsSent() {
        chat.fragment().getView().findViewById(R.id.camera_capture_button).performLongClick();
        assertFalse(ui.canTakePicture());

        shadowOf(Looper.getMainLooper()).idleFor(14, TimeUnit.SECONDS);
        assertTrue(ui.getRecordingSeconds() >= 13000);
        assertTrue("nothing is sent while recording", chat.sentContent().isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
        assertTrue("recording ends at 15 s", ui.canTakePicture());

        assertTrue("the video plays in the preview", chat.fragment().getView().findViewById(R.id.video_preview_view).isShown());
        chat.tap(R.id.camera_preview_send);
        chat.tap(R.id.button_send_message);
        List<ContentMessage> sent = chat.sentContent();
        assertEquals(1, sent.size());
        assertEquals(ContentMessage.APP_ID_VIDEO_CAMERA, sent.get(0).getAppId());
        assertTrue(sent.get(0).getDataFile().getPath().startsWith(chat.activity.getCacheDir().getPath()));
    }
}
