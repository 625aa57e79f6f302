/*
 * Binds a PreviewResultsViewImpl's preview image and video view from an inflated view tree, and
 * nulls both fields again on unbind.
 */
package lynx.stock.chat.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lynx.stock.R;
import lynx.stock.widget.AspectRatioImageView;
import lynx.stock.widget.KikTextureVideoView;

public class PreviewResultsViewImpl_ViewBinding implements Unbinder {
    private PreviewResultsViewImpl target;

    public PreviewResultsViewImpl_ViewBinding(PreviewResultsViewImpl target, View source) {
        this.target = target;
        // A missing id or a view of the wrong class throws here instead of leaving the field null.
        target._previewImage = Utils.findRequiredViewAsType(source, R.id.camera_preview_image, "field '_previewImage'", AspectRatioImageView.class);
        target._videoView = Utils.findRequiredViewAsType(source, R.id.video_preview_view, "field '_videoView'", KikTextureVideoView.class);
    }

    @Override
    public void unbind() {
        PreviewResultsViewImpl target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared first, so a second unbind hits the check above and throws instead
        // of running twice.
        this.target = null;
        target._previewImage = null;
        target._videoView = null;
    }
}
