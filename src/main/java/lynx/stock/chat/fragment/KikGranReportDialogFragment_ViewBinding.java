/*
 * Binds the two orientation containers of KikGranReportDialogFragment. The constructor finds both
 * required ViewGroups and stores them in the fragment's fields, and unbind sets them back to null.
 * A second unbind throws.
 */
package lynx.stock.chat.fragment;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lynx.stock.R;

public class KikGranReportDialogFragment_ViewBinding implements Unbinder {
  private KikGranReportDialogFragment target;

  public KikGranReportDialogFragment_ViewBinding(KikGranReportDialogFragment target, View source) {
    this.target = target;

    target._portraitView = Utils.findRequiredViewAsType(source, R.id.gran_report_portrait_child, "field '_portraitView'", ViewGroup.class);
    target._landscapeView = Utils.findRequiredViewAsType(source, R.id.gran_report_landscape_child, "field '_landscapeView'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    KikGranReportDialogFragment target = this.target;
    // The target is cleared on the first unbind, so a repeated call is reported as an error
    // instead of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target._portraitView = null;
    target._landscapeView = null;
  }
}
