/*
 * A Dagger MembersInjector sets the bio dialog's mixpanel field from its provider. create wraps
 * the provider, and each injectMembers call takes a value with get, throwing NullPointerException
 * for a null fragment. The constructor's assert checks the provider only when assertions are
 * enabled.
 */
package lynx.stock.chat.fragment;

import com.zenlafen.stock.Mixpanel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileEditBioDialogFragment_MembersInjector implements MembersInjector<ProfileEditBioDialogFragment> {
  private final Provider<Mixpanel> mixpanelProvider;

  private ProfileEditBioDialogFragment_MembersInjector(
      Provider<Mixpanel> mixpanelProvider) {  
        assert mixpanelProvider != null;
    this.mixpanelProvider = mixpanelProvider;  }

  public static MembersInjector<ProfileEditBioDialogFragment> create(
      Provider<Mixpanel> mixpanelProvider) {  
        return new ProfileEditBioDialogFragment_MembersInjector(mixpanelProvider);
  }

  @Override
  public void injectMembers(ProfileEditBioDialogFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");    }
    instance.mixpanel = mixpanelProvider.get();  }

}
