/*
 * Butter Knife binding that, when constructed, assigns the fragment's two name inputs and Save
 * button from the inflated layout and attaches a click listener calling onSaveClick. unbind clears
 * those fields and detaches the listener, and can run only once.
 */
package lynx.stock.chat.fragment.settings;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lynx.stock.R;
import lynx.stock.chat.view.ValidateableInputView;

public class EditNameFragment_ViewBinding
  implements Unbinder
{
  private EditNameFragment target;
  private View saveButtonView;

  public EditNameFragment_ViewBinding(final EditNameFragment paramEditNameFragment, View paramView)
  {
    this.target = paramEditNameFragment;
    paramEditNameFragment._firstNameInput = Utils.findRequiredViewAsType(paramView, R.id.pref_first_name, "field '_firstNameInput'", ValidateableInputView.class);
    paramEditNameFragment._lastNameInput = Utils.findRequiredViewAsType(paramView, R.id.pref_last_name, "field '_lastNameInput'", ValidateableInputView.class);
    // The text names both the field and the click method and appears in the exception thrown when
    // the id is missing.
    View localView = Utils.findRequiredView(paramView, R.id.pref_edit_name_save, "field '_saveButton' and method 'onSaveClick'");
    paramEditNameFragment._saveButton = localView;
    this.saveButtonView = localView;
    // DebouncingOnClickListener drops repeated clicks that arrive in quick succession, so a rapid
    // double tap runs onSaveClick once.
    localView.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public final void doClick(View paramView)
      {
        paramEditNameFragment.onSaveClick();
      }
    });
  }

  @Override
  public void unbind()
  {
    EditNameFragment localEditNameFragment = this.target;
    // A second unbind throws, because the first one nulls target.
    if (localEditNameFragment == null)
      throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    localEditNameFragment._firstNameInput = null;
    localEditNameFragment._lastNameInput = null;
    localEditNameFragment._saveButton = null;
    // The listener is detached through the stored view because the fragment's _saveButton was
    // already nulled.
    this.saveButtonView.setOnClickListener(null);
    this.saveButtonView = null;
  }
}
