/*
 * Binds _thankYouMessage to the required thank_you_message view of a source view and clears it on
 * unbind, which throws if called a second time.
 */
package lynx.stock.chat.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lynx.stock.R;

public class KikReportThankYouDialogFragment_ViewBinding implements Unbinder {
  private KikReportThankYouDialogFragment target;

  public KikReportThankYouDialogFragment_ViewBinding(KikReportThankYouDialogFragment target,
      View source) {
    this.target = target;

    // Throws if the view is absent or is not a TextView.
    target._thankYouMessage = Utils.findRequiredViewAsType(source, R.id.thank_you_message, "field '_thankYouMessage'", TextView.class);
  }

  @Override
  public void unbind() {
    KikReportThankYouDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target._thankYouMessage = null;
  }
}
