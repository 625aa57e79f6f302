/*
 * Forwards MediaRecorder info events to the controller's onRecorderInfo, passing only the event
 * code; the recorder instance and the extra value are discarded, so the controller sees neither.
 */
package lynx.stock.camera;

import android.media.MediaRecorder;

final class RecorderInfoListener implements MediaRecorder.OnInfoListener {
    private final CameraControlImpl controller;

    private RecorderInfoListener(CameraControlImpl controller) {
        this.controller = controller;
    }

    public static MediaRecorder.OnInfoListener create(CameraControlImpl controller) {
        return new RecorderInfoListener(controller);
    }

    @Override // android.media.MediaRecorder.OnInfoListener
    public final void onInfo(MediaRecorder mediaRecorder, int what, int extra) {
        this.controller.onRecorderInfo(what);
    }
}
