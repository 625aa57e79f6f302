/*
 * A ButterKnife Unbinder sets the holder's _imageView from photo_sr_iv when it is constructed and
 * sets it to null on unbind. The lookup throws if the id is missing or the view is not a
 * KikNetworkedImageView, and a second unbind throws because target is already null.
 */
package lynx.stock.chat.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lynx.stock.R;
import lynx.stock.widget.KikNetworkedImageView;

public class PictureSuggestedResponseViewHolder_ViewBinding implements Unbinder {
  private PictureSuggestedResponseViewHolder target;

  public PictureSuggestedResponseViewHolder_ViewBinding(PictureSuggestedResponseViewHolder target,
      View source) {
    this.target = target;

    target._imageView = Utils.findRequiredViewAsType(source, R.id.photo_sr_iv, "field '_imageView'", KikNetworkedImageView.class);
  }

  @Override
  public void unbind() {
    PictureSuggestedResponseViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target._imageView = null;
  }
}
