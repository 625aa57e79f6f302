package lynx.stock.chat.presentation;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.fenterex.components.CoreComponent;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import javax.inject.Inject;

import lynx.stock.chat.CoreComponentProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 16: a photo is taken only while the preview runs and no capture or recording is under way. */
@RunWith(RobolectricTestRunner.class)
public class CameraPresenterImplTest {

    /** The camera's presenter as the app's graph gives it. */
    @Inject CameraUi camera;

    @Before
    public void injectFromTheGraph() throws Throwable {
        CoreComponent core = ((CoreComponentProvider) RuntimeEnvironment.getApplication()).getCoreComponent();
        Method any = CoreComponent.class.getMethod("injectResourceViewModel", lynx.stock.chat.vm.ResourceViewModel.class);
        Proxy.getInvocationHandler(core).invoke(core, any, new Object[] {this});
    }

    @Test
    public void pictureOnlyWhileThePreviewIsIdle() {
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
        camera.onCameraMissing();
        camera.onPreviewStarted();
        assertFalse(camera.canTakePicture());
    }
}
