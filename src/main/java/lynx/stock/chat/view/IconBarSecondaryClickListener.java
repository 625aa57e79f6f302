/*
 * Click listener that ignores which view was clicked and forwards every click to the static
 * CameraIconBarViewImpl.onSecondaryClick, passing the icon bar given at creation.
 */
package lynx.stock.chat.view;

import android.view.View;

final class IconBarSecondaryClickListener implements View.OnClickListener {

    private final CameraIconBarViewImpl iconBarView;

    private IconBarSecondaryClickListener(CameraIconBarViewImpl iconBarViewImpl) {
        this.iconBarView = iconBarViewImpl;
    }

    public static View.OnClickListener create(CameraIconBarViewImpl iconBarViewImpl) {
        return new IconBarSecondaryClickListener(iconBarViewImpl);
    }

    public void onClick(View view) {
        CameraIconBarViewImpl.onSecondaryClick(this.iconBarView);
    }
}
