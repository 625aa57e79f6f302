/*
 * Looks up the three required child views of a DownloadImageView by id in the source view and
 * stores them in its fields. unbind clears those fields and the held target, so a second unbind
 * throws IllegalStateException.
 */
package lynx.stock.widget;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lynx.stock.R;

public class DownloadImageView_ViewBinding implements Unbinder {
  private DownloadImageView target;

  public DownloadImageView_ViewBinding(DownloadImageView target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing, and the message names the field.
    target._iconView = Utils.findRequiredView(source, R.id.download_icon, "field '_iconView'");
    target._spinnerView = Utils.findRequiredView(source, R.id.download_spinner, "field '_spinnerView'");
    target._checkmarkView = Utils.findRequiredView(source, R.id.download_checkmark, "field '_checkmarkView'");
  }

  @Override
  public void unbind() {
    DownloadImageView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target._iconView = null;
    target._spinnerView = null;
    target._checkmarkView = null;
  }
}
