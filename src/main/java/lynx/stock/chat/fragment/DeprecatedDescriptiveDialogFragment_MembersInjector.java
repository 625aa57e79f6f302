/*
 * Stores a single provider at create time. On each injectMembers call it writes the provider's
 * current value into the fragment's mixpanel field, which therefore cannot be private.
 */
package lynx.stock.chat.fragment;

import com.zenlafen.stock.Mixpanel;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class DeprecatedDescriptiveDialogFragment_MembersInjector implements MembersInjector<DeprecatedDescriptiveDialogFragment> {
  private final Provider<Mixpanel> mixpanelProvider;
  
  private DeprecatedDescriptiveDialogFragment_MembersInjector(Provider<Mixpanel> mixpanelProvider) {
    assert mixpanelProvider != null;
    this.mixpanelProvider = mixpanelProvider;
  }
  
  public static MembersInjector<DeprecatedDescriptiveDialogFragment> create(Provider<Mixpanel> mixpanelProvider) {
    return new DeprecatedDescriptiveDialogFragment_MembersInjector(mixpanelProvider);
  }
  
  @Override
  public final void injectMembers(DeprecatedDescriptiveDialogFragment instance) {
    // A null fragment is rejected before the provider is asked for a value.
    if (instance == null)
      throw new NullPointerException("Cannot inject members into a null reference"); 
    instance.mixpanel = this.mixpanelProvider.get();
  }
}
