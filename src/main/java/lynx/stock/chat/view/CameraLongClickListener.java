/*
 * Long-click listener that passes the owner and the pressed view to
 * CameraIconBarViewImpl.onCaptureLongClick and returns its result, which tells Android whether the
 * long click was consumed.
 */
package lynx.stock.chat.view;

import android.view.View;

final class CameraLongClickListener implements View.OnLongClickListener {

    private final CameraIconBarViewImpl owner;

    private CameraLongClickListener(CameraIconBarViewImpl owner) {
        this.owner = owner;
    }

    public static View.OnLongClickListener create(CameraIconBarViewImpl owner) {
        return new CameraLongClickListener(owner);
    }

    @Override
    public final boolean onLongClick(View v) {
        return CameraIconBarViewImpl.onCaptureLongClick(owner, v);
    }
}
