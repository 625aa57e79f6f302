/*
 * Click listener that ignores which view was clicked and forwards every click to
 * CameraIconBarViewImpl.onSwitchCameraClick with the owner captured at creation.
 */
package lynx.stock.chat.view;

import android.view.View;

final class CameraClickListener implements View.OnClickListener {

    private final CameraIconBarViewImpl owner;

    private CameraClickListener(CameraIconBarViewImpl owner) {
        this.owner = owner;
    }

    public static View.OnClickListener create(CameraIconBarViewImpl owner) {
        return new CameraClickListener(owner);
    }

    @Override
    public final void onClick(View v) {
        CameraIconBarViewImpl.onSwitchCameraClick(owner);
    }
}
