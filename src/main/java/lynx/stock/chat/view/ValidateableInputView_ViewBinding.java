/*
 * Butter Knife binder: the constructor finds six child views of source by id, stores them in the
 * target's fields and routes clear-button clicks to onClearButtonClicked, and unbind undoes all of
 * it. Construct once, then unbind at most once, because a second unbind throws.
 */
package lynx.stock.chat.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lynx.stock.R;

public class ValidateableInputView_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private ValidateableInputView target;

  /**
   * Kept here so unbind can still detach the click listener after the target's own field has been
   * nulled.
   */
  private View clearTextButtonView;

  public ValidateableInputView_ViewBinding(final ValidateableInputView target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has the wrong type, and the
    // quoted description names the field in that error.
    target._inputView = Utils.findRequiredViewAsType(source, R.id.validateable_text_view, "field '_inputView'", EditText.class);
    target._subtextView = Utils.findRequiredViewAsType(source, R.id.validateable_subtext_view, "field '_subtextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.validateable_text_view_clear_button, "field '_clearTextButton' and method 'onClearButtonClicked'");
    target._clearTextButton = view;
    clearTextButtonView = view;
    // The debouncing listener drops clicks that arrive right after one it has handled, so a quick
    // double tap reaches onClearButtonClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClearButtonClicked();
      }
    });
    target._rightImage = Utils.findRequiredViewAsType(source, R.id.validateable_text_view_right_image, "field '_rightImage'", ImageView.class);
    target._underline = Utils.findRequiredView(source, R.id.validateable_text_view_underline, "field '_underline'");
    target._floatingHint = Utils.findRequiredViewAsType(source, R.id.validateable_text_view_hint, "field '_floatingHint'", TextView.class);
  }

  @Override
  public void unbind() {
    ValidateableInputView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target._inputView = null;
    target._subtextView = null;
    target._clearTextButton = null;
    target._rightImage = null;
    target._underline = null;
    target._floatingHint = null;

    // Detaching the listener drops the anonymous listener's reference to the old target.
    clearTextButtonView.setOnClickListener(null);
    clearTextButtonView = null;
  }
}
