/*
 * Fills a CurrentUserBioViewModel's four injected fields: analytics, the contact-profile
 * repository, experiment settings and resources. Each injectMembers call asks every provider for a
 * value right then and writes it into the field of the same type. The private constructor leaves
 * create as the only way to build one.
 */
package lynx.stock.chat.vm.chats.profile;

import android.content.res.Resources;

import com.zenlafen.stock.Mixpanel;

import javax.inject.Provider;

import kik.core.chat.profile.IContactProfileRepository;
import kik.core.interfaces.ExperimentManager;

public final class CurrentUserBioViewModel_MembersInjector implements dagger.MembersInjector<CurrentUserBioViewModel> {
  private final Provider<Mixpanel> mixpanelProvider;

  private final Provider<IContactProfileRepository> profileRepositoryProvider;

  private final Provider<ExperimentManager> settingsProvider;

  private final Provider<Resources> resourcesProvider;

  private CurrentUserBioViewModel_MembersInjector(
      Provider<Mixpanel> mixpanelProvider,
      Provider<IContactProfileRepository> profileRepositoryProvider,
      Provider<ExperimentManager> settingsProvider,
      Provider<Resources> resourcesProvider) {
    // Checked only when assertions are enabled; otherwise a null provider is stored and fails when
    // injectMembers first calls it.
    assert mixpanelProvider != null;
    this.mixpanelProvider = mixpanelProvider;
    assert profileRepositoryProvider != null;
    this.profileRepositoryProvider = profileRepositoryProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public void injectMembers(CurrentUserBioViewModel instance) {
    if (instance == null) {
      // A null target fails at once, before any provider is asked.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // All four fields must be set before the view model's attach fetches the profile, because that
    // fetch uses profileRepository and tapping uses settings and mixpanel.
    instance.mixpanel = mixpanelProvider.get();
    instance.profileRepository = profileRepositoryProvider.get();
    instance.settings = settingsProvider.get();
    instance.resources = resourcesProvider.get();
  }

  public static dagger.MembersInjector<CurrentUserBioViewModel> create(
      Provider<Mixpanel> mixpanelProvider,
      Provider<IContactProfileRepository> profileRepositoryProvider,
      Provider<ExperimentManager> settingsProvider,
      Provider<Resources> resourcesProvider) {
    // Forwards the arguments positionally, so callers must pass them in the constructor's order,
    // analytics first.
    return new CurrentUserBioViewModel_MembersInjector(
        mixpanelProvider, profileRepositoryProvider, settingsProvider, resourcesProvider);
  }
}
