package lynx.stock.chat.presentation;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 16: a photo is taken only while the preview runs and no capture or recording is under way. */
@RunWith(RobolectricTestRunner.class)
public class CameraPresenterImplTest {

    @Test
    public void pictureOnlyWhileThePreviewIsIdle() {
        CameraUi camera = new CameraPresenterImpl(null, null, null);
        assertFalse(camera.canTakePicture());

        camera.onPreviewStarted();
        assertTrue(camera.canTakePicture());

        camera.onTakingPicture();
        assertFalse(camera.canTakePicture());
        camera.onCaptureFailed();
        assertTrue(camera.canTakePicture());

        camera.onRecordingStarted();
        assertFalse(camera.canTakePicture());
        camera.onRecordingFinished();
        assertTrue(camera.canTakePicture());

        camera.onPreviewStopped();
        assertFalse(camera.canTakePicture());
    }

    @Test
    public void noPictureWithoutACamera() {
        CameraUi camera = new CameraPresenterImpl(null, null, null);
        camera.onCameraMissing();
        camera.onPreviewStarted();
        assertFalse(camera.canTakePicture());
    }
}
