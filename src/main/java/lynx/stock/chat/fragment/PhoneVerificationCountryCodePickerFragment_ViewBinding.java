/*
 * A ButterKnife Unbinder finds the picker's list and search views by id when it is constructed and
 * sets them to null on unbind. findRequiredViewAsType throws if an id is missing or the view has
 * another type, so the layout must hold both ids with matching classes.
 */
package lynx.stock.chat.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lynx.stock.R;
import lynx.stock.chat.view.InputController;

public class PhoneVerificationCountryCodePickerFragment_ViewBinding implements Unbinder {
  private PhoneVerificationCountryCodePickerFragment target;

  public PhoneVerificationCountryCodePickerFragment_ViewBinding(PhoneVerificationCountryCodePickerFragment target,
      View source) {
    this.target = target;

    target._resultsList = Utils.findRequiredViewAsType(source, R.id.pv_country_code_results_list, "field '_resultsList'", RecyclerView.class);
    target._searchView = Utils.findRequiredViewAsType(source, R.id.pv_country_code_search_view, "field '_searchView'", InputController.class);
  }

  @Override
  public void unbind() {
    PhoneVerificationCountryCodePickerFragment target = this.target;
    // unbind works only once. A second call throws because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target._resultsList = null;
    target._searchView = null;
  }
}
