/*
 * Butter Knife binding that, when constructed, finds the fragment's views in the inflated layout,
 * assigns them to its fields and attaches click listeners that call onSaveClick and
 * onEmailStatusClick. unbind undoes this once: it nulls the fragment's fields and detaches both
 * listeners. The listeners are removed through the views kept in this object, not through the
 * fragment.
 */
package lynx.stock.chat.fragment.settings;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lynx.stock.R;
import lynx.stock.chat.view.ValidateableInputView;

public class EditEmailFragment_ViewBinding
  implements Unbinder
{
  private EditEmailFragment target;
  private View saveButtonView;
  /**
   * Kept only so unbind can detach its listener; the container is not stored on the fragment.
   */
  private View _EmailStatusContainer;

  public EditEmailFragment_ViewBinding(final EditEmailFragment paramEditEmailFragment, View paramView)
  {
    this.target = paramEditEmailFragment;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the member in that error.
    paramEditEmailFragment._emailInput = Utils.findRequiredViewAsType(paramView, R.id.pref_email, "field '_emailInput'", ValidateableInputView.class);
    paramEditEmailFragment._emailStatus = Utils.findRequiredViewAsType(paramView, R.id.pref_email_status, "field '_emailStatus'", TextView.class);
    View localView1 = Utils.findRequiredView(paramView, R.id.pref_edit_email_save, "field '_saveButton' and method 'onSaveClick'");
    paramEditEmailFragment._saveButton = localView1;
    this.saveButtonView = localView1;
    // DebouncingOnClickListener drops repeated clicks that arrive in quick succession, so a rapid
    // double tap runs onSaveClick once.
    localView1.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public final void doClick(View paramView)
      {
        paramEditEmailFragment.onSaveClick();
      }
    });

    View localView2 = Utils.findRequiredView(paramView, R.id.pref_email_status_container, "method 'onEmailStatusClick'");
    _EmailStatusContainer = localView2;
    localView2.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public final void doClick(View paramView)
      {
        paramEditEmailFragment.onEmailStatusClick();
      }
    });
  }

  @Override
  public void unbind()
  {
    EditEmailFragment localEditEmailFragment = this.target;
    // A second unbind throws, because the first one nulls target.
    if (localEditEmailFragment == null)
      throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    localEditEmailFragment._emailInput = null;
    localEditEmailFragment._emailStatus = null;
    localEditEmailFragment._saveButton = null;
    // The save listener is removed through the stored view because the fragment's _saveButton was
    // already nulled above.
    this.saveButtonView.setOnClickListener(null);
    this.saveButtonView = null;
    this._EmailStatusContainer.setOnClickListener(null);
    this._EmailStatusContainer = null;
  }
}
