/*
 * Fills a ThemePickerViewModel's four injected fields: the contact-profile repository, local
 * storage, resources and analytics. Each injectMembers call asks every provider for a value right
 * then and writes it into the field of the same type. The private constructor leaves create as the
 * only way to build an instance.
 */
package lynx.stock.chat.vm.chats.profile;

import android.content.res.Resources;

import com.zenlafen.stock.Mixpanel;

import javax.inject.Provider;

import kik.core.chat.profile.IContactProfileRepository;
import kik.core.interfaces.LocalStorage;

public final class ThemeListViewModel_MembersInjector implements dagger.MembersInjector<ThemePickerViewModel> {
  private final Provider<IContactProfileRepository> profileRepositoryProvider;

  private final Provider<LocalStorage> userSessionProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<Mixpanel> mixpanelProvider;

  private ThemeListViewModel_MembersInjector(
      Provider<IContactProfileRepository> profileRepositoryProvider,
      Provider<LocalStorage> userSessionProvider,
      Provider<Resources> resourcesProvider,
      Provider<Mixpanel> mixpanelProvider) {
    // Checked only when assertions are enabled; otherwise a null provider is kept and fails on
    // first use in injectMembers.
    assert profileRepositoryProvider != null;
    this.profileRepositoryProvider = profileRepositoryProvider;
    assert userSessionProvider != null;
    this.userSessionProvider = userSessionProvider;
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
    assert mixpanelProvider != null;
    this.mixpanelProvider = mixpanelProvider;
  }

  @Override
  public void injectMembers(ThemePickerViewModel instance) {
    if (instance == null) {
      // A null target fails before any provider is asked.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.profileRepository = profileRepositoryProvider.get();
    // The LocalStorage from userSessionProvider goes into userSession.
    instance.userSession = userSessionProvider.get();
    instance.resources = resourcesProvider.get();
    instance.mixpanel = mixpanelProvider.get();
  }

  public static dagger.MembersInjector<ThemePickerViewModel> create(
      Provider<IContactProfileRepository> profileRepositoryProvider,
      Provider<LocalStorage> userSessionProvider,
      Provider<Resources> resourcesProvider,
      Provider<Mixpanel> mixpanelProvider) {
    // Arguments are forwarded positionally, so callers must keep the constructor's order:
    // repository, storage, resources, analytics.
    return new ThemeListViewModel_MembersInjector(
        profileRepositoryProvider, userSessionProvider, resourcesProvider, mixpanelProvider);
  }
}
