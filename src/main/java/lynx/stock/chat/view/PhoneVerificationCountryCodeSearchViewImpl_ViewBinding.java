/*
 * Fills the search view's bound fields from a source view and wires the clear button's click to
 * onClearSearchClicked through a debouncing listener. unbind undoes both and may be called only
 * once.
 */
package lynx.stock.chat.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lynx.stock.R;
import lynx.stock.widget.RobotoEditTextBackHandleable;

public class PhoneVerificationCountryCodeSearchViewImpl_ViewBinding implements Unbinder {
  private PhoneVerificationCountryCodeSearchViewImpl target;

  /**
   * Kept so that unbind can still detach the click listener after the target's field has been
   * cleared.
   */
  private View viewClearSearch;

  public PhoneVerificationCountryCodeSearchViewImpl_ViewBinding(final PhoneVerificationCountryCodeSearchViewImpl target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.pv_country_code_search_clear, "field '_clearSearchButton' and method 'onClearSearchClicked'");
    target._clearSearchButton = view;
    viewClearSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClearSearchClicked();
      }
    });
    // The lookup also checks that the field view has the RobotoEditTextBackHandleable type.
    target._searchField = Utils.findRequiredViewAsType(source, R.id.pv_country_code_search_field, "field '_searchField'", RobotoEditTextBackHandleable.class);
  }

  @Override
  public void unbind() {
    PhoneVerificationCountryCodeSearchViewImpl target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target._clearSearchButton = null;
    target._searchField = null;

    viewClearSearch.setOnClickListener(null);
    viewClearSearch = null;
  }
}
