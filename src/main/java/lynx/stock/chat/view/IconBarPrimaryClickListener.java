/*
 * Click listener that ignores which view was clicked and forwards every click to the static
 * CameraIconBarViewImpl.onPrimaryClick, passing the icon bar given at creation.
 */
package lynx.stock.chat.view;

import android.view.View;

final class IconBarPrimaryClickListener implements View.OnClickListener {

    private final CameraIconBarViewImpl iconBarView;

    private IconBarPrimaryClickListener(CameraIconBarViewImpl camIconBarViewImpl) {
        this.iconBarView = camIconBarViewImpl;
    }

    public static View.OnClickListener create(CameraIconBarViewImpl camIconBarViewImpl) {
        return new IconBarPrimaryClickListener(camIconBarViewImpl);
    }

    public void onClick(View view) {
        CameraIconBarViewImpl.onPrimaryClick(this.iconBarView);
    }
}
