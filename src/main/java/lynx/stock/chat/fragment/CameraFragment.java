package lynx.stock.chat.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import javax.inject.Inject;

import lynx.stock.R;
import lynx.stock.camera.CameraControlImpl;
import lynx.stock.chat.presentation.CameraUi;
import lynx.stock.chat.view.PreviewResultsViewImpl;

/**
 * Takes a photo (tap) or a video of at most 15 s (hold) for the chat's media tray; a photo shows in
 * the preview, where a filter may be chosen, before it is sent.
 */
public class CameraFragment extends KikScopedDialogFragment {
    @Inject
    protected CameraUi cameraUi;
    CameraControlImpl camera;
    /** Capture is held down after a long press, recording. */
    private boolean held;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getCoreComponent().injectCameraFragment(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout frame = new FrameLayout(inflater.getContext());
        // a tray page's height, so that Capture shows
        frame.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                getResources().getDimensionPixelSize(R.dimen.media_tray_page_height)));
        TextureView preview = new TextureView(inflater.getContext());
        frame.addView(preview);
        camera = new CameraControlImpl(preview, getActivity(), (width, height) -> { }, frame, null, null);
        camera.setCameraUi(cameraUi);
        camera.selectCamera(-1);
        Button capture = new Button(inflater.getContext());
        capture.setId(R.id.camera_capture_button);
        capture.setText(R.string.camera_bar_capture);
        capture.setOnClickListener(v -> cameraUi.takePicture());
        capture.setOnLongClickListener(v -> {
            held = true;
            cameraUi.recordVideo(new java.io.File(getActivity().getCacheDir(), "camera-" + System.currentTimeMillis() + ".mp4").getPath());
            return true;
        });
        // the video records while the button is held: letting go ends it (takePicture ends a recording)
        capture.setOnTouchListener((v, event) -> {
            if ((event.getActionMasked() == MotionEvent.ACTION_UP || event.getActionMasked() == MotionEvent.ACTION_CANCEL) && held) {
                held = false;
                if (!cameraUi.canTakePicture()) {
                    cameraUi.takePicture();
                }
            }
            return false;
        });
        frame.addView(capture, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        PreviewResultsViewImpl picture = new PreviewResultsViewImpl(inflater.getContext());
        picture.setVisibility(View.GONE);
        // the picture covers the lens and Capture (a button, raised) while it is shown
        picture.setElevation(8 * getResources().getDisplayMetrics().density);
        frame.addView(picture);
        picture.findViewById(R.id.camera_preview_send).setOnClickListener(v -> cameraUi.sendPicture());
        picture.findViewById(R.id.camera_preview_cancel).setOnClickListener(v -> cameraUi.cancelPicture());
        cameraUi.attach(camera, picture);
        return frame;
    }

    @Override
    public void onResume() {
        super.onResume();
        // opens the chosen camera and its preview
        camera.start();
    }

    @Override
    public void onPause() {
        // closes the camera opened in onResume; onResume opens it again
        camera.release();
        super.onPause();
    }

    /** The tray's camera: takes the photo or the video and sends it. */
    public CameraControlImpl getCamera() {
        return camera;
    }

    @Override
    public void onDestroyView() {
        camera.release();
        super.onDestroyView();
    }
}
