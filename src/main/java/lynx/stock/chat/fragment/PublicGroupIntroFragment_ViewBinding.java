/*
 * Butter Knife binding for PublicGroupIntroFragment: the constructor finds the body text and the
 * accept button in the inflated view and routes button clicks to rulesAccepted, and unbind
 * releases both.
 */
package lynx.stock.chat.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lynx.stock.R;

public class PublicGroupIntroFragment_ViewBinding implements Unbinder {
  private PublicGroupIntroFragment target;

  private View acceptButton;

  public PublicGroupIntroFragment_ViewBinding(final PublicGroupIntroFragment target, View source) {
    this.target = target;

    View view;
    target._body = Utils.findRequiredViewAsType(source, R.id.public_group_intro_body, "field '_body'", TextView.class);
    view = Utils.findRequiredView(source, R.id.public_group_intro_accept_btn, "method 'rulesAccepted'");
    acceptButton = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // handled, so a double tap does not run rulesAccepted twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View clickedView) {
        target.rulesAccepted();
      }
    });
  }

  @Override
  public void unbind() {
    PublicGroupIntroFragment target = this.target;
    // Unbind works once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target._body = null;

    acceptButton.setOnClickListener(null);
    acceptButton = null;
  }
}
