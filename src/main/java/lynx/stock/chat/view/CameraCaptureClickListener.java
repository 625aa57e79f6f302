/*
 * Click listener that ignores which view was clicked and forwards every click to
 * CameraIconBarViewImpl.onCaptureClick with the owner captured at creation.
 */
package lynx.stock.chat.view;

import android.view.View;

final class CameraCaptureClickListener implements View.OnClickListener {

    private final CameraIconBarViewImpl owner;

    private CameraCaptureClickListener(CameraIconBarViewImpl owner) {
        this.owner = owner;
    }

    public static View.OnClickListener create(CameraIconBarViewImpl owner) {
        return new CameraCaptureClickListener(owner);
    }

    @Override
    public final void onClick(View v) {
        CameraIconBarViewImpl.onCaptureClick(owner);
    }
}
