/*
 * A Dagger members injector for InterestsEditorViewModel. create wraps four providers, and each
 * injectMembers call takes a fresh value from each and assigns it to the instance's fields. A null
 * instance throws NullPointerException before any provider is called.
 */
package lynx.stock.chat.vm;

import android.content.res.Resources;

import com.zenlafen.stock.Mixpanel;

import javax.inject.Provider;

import dagger.MembersInjector;
import kik.core.chat.profile.IContactProfileRepository;
import kik.core.interfaces.LocalStorage;

public final class InterestsListViewModel_MembersInjector implements MembersInjector<InterestsEditorViewModel> {
  private final Provider<Resources> resourcesProvider;
  private final Provider<IContactProfileRepository> contactProfileProvider;
  private final Provider<Mixpanel> mixpanelProvider;
  private final Provider<LocalStorage> accountSettingsProvider;

  /**
   * The asserts guard each provider only when assertions are enabled; otherwise a null provider
   * surfaces at its first get.
   */
  private InterestsListViewModel_MembersInjector(Provider<Resources> resourcesProvider, Provider<IContactProfileRepository> contactProfileProvider, Provider<Mixpanel> mixpanelProvider, Provider<LocalStorage> accountSettingsProvider) { 
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
    assert contactProfileProvider != null;
    this.contactProfileProvider = contactProfileProvider;
    assert mixpanelProvider != null;
    this.mixpanelProvider = mixpanelProvider;
    assert accountSettingsProvider != null;
    this.accountSettingsProvider = accountSettingsProvider;
  }

  public static MembersInjector<InterestsEditorViewModel> create(Provider<Resources> resourcesProvider, Provider<IContactProfileRepository> contactProfileProvider, Provider<Mixpanel> mixpanelProvider, Provider<LocalStorage> accountSettingsProvider) {    
      return new InterestsListViewModel_MembersInjector(resourcesProvider, contactProfileProvider, mixpanelProvider, accountSettingsProvider);
  }

  @Override
  public void injectMembers(InterestsEditorViewModel instance) {    
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mResources = resourcesProvider.get();
    instance.profileRepository = contactProfileProvider.get();
    instance.mixpanel = mixpanelProvider.get();
    // The accountSettings provider, typed LocalStorage, feeds the localStorage field. Provider and
    // field names do not always match, so follow these assignments when adding or renaming a
    // dependency.
    instance.localStorage = accountSettingsProvider.get();
  }


}
