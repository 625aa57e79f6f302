/*
 * Binds a SetProfilePhotoView's contents container and photo image from an inflated tree, and
 * nulls both on unbind.
 */
package lynx.stock.chat.view;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lynx.stock.R;

public class SetProfilePhotoView_ViewBinding implements Unbinder {
    private SetProfilePhotoView target;

    public SetProfilePhotoView_ViewBinding(SetProfilePhotoView target, View source) {
        this.target = target;
        // The container is bound as a plain View, so no type check applies; the image binding
        // below also checks its class.
        target._setPhotoContentsContainer = Utils.findRequiredView(source, R.id.container_set_photo_contents, "field '_setPhotoContentsContainer'");
        target._profilePhotoImageView = Utils.findRequiredViewAsType(source, R.id.imageview_profile_photo, "field '_profilePhotoImageView'", ImageView.class);
    }

    @Override
    public void unbind() {
        SetProfilePhotoView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // With the target nulled, a repeat unbind throws instead of running again.
        this.target = null;
        target._setPhotoContentsContainer = null;
        target._profilePhotoImageView = null;
    }
}
