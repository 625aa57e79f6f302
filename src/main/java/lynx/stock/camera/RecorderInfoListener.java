package lynx.stock.camera;

import android.media.MediaRecorder;

final class RecorderInfoListener implements MediaRecorder.OnInfoListener {
    private final CameraController2 controller;

    private RecorderInfoListener(CameraController2 controller) {
        this.controller = controller;
    }

    public static MediaRecorder.OnInfoListener create(CameraController2 controller) {
        return new RecorderInfoListener(controller);
    }

    @Override // android.media.MediaRecorder.OnInfoListener
    public final void onInfo(MediaRecorder mediaRecorder, int what, int extra) {
        this.controller.onRecorderInfo(what);
    }
}
