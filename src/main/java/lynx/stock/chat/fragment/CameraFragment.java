package lynx.stock.chat.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import javax.inject.Inject;

import lynx.stock.camera.CameraController2;
import lynx.stock.chat.presentation.CameraUi;

/**
 * Takes a photo or a short video for the chat's media tray.
 */
public class CameraFragment extends KikScopedDialogFragment {
    @Inject
    protected CameraUi cameraUi;
    CameraController2 camera;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getCoreComponent().injectCameraFragment(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout frame = new FrameLayout(inflater.getContext());
        TextureView preview = new TextureView(inflater.getContext());
        frame.addView(preview);
        camera = new CameraController2(preview, getActivity(), (width, height) -> { }, frame, null, null);
        camera.setCameraUi(cameraUi);
        camera.lookupIndex(-1);
        return frame;
    }

    @Override
    public void onResume() {
        super.onResume();
        // opens the chosen camera and its preview
        camera.start();
    }

    /** The tray's camera: takes the photo or the video and sends it. */
    public CameraController2 getCamera() {
        return camera;
    }

    @Override
    public void onDestroyView() {
        camera.release();
        super.onDestroyView();
    }
}
