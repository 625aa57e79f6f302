/*
 * Fills a BotProfileViewModel's injected fields from five providers, one per field. The fields set
 * are the bot profile repository, analytics, user directory, experiment manager and local storage.
 * Each injectMembers call asks every provider for a fresh value at that moment. Instances come
 * only from create, since the constructor is private.
 */
package lynx.stock.chat.vm.chats.profile;

import com.zenlafen.stock.Mixpanel;

import javax.inject.Provider;

import com.fenterex.core.domain.users.UserDirectory;
import kik.core.chat.profile.IBotProfileRepository;
import kik.core.interfaces.ExperimentManager;
import kik.core.interfaces.LocalStorage;

public final class BotChatInfoBioViewModel_MembersInjector implements dagger.MembersInjector<BotProfileViewModel> {
  private final Provider<IBotProfileRepository> profileRepositoryProvider;

  private final Provider<Mixpanel> mixpanelProvider;

  private final Provider<UserDirectory> userProvider;

  private final Provider<ExperimentManager> settingsProvider;

  private final Provider<LocalStorage> userSessionProvider;

  private BotChatInfoBioViewModel_MembersInjector(
      Provider<IBotProfileRepository> profileRepositoryProvider,
      Provider<Mixpanel> mixpanelProvider,
      Provider<UserDirectory> userProvider,
      Provider<ExperimentManager> settingsProvider,
      Provider<LocalStorage> userSessionProvider) {
    // These asserts check providers only when assertions are enabled; otherwise a null one
    // surfaces later as an exception in injectMembers.
    assert profileRepositoryProvider != null;
    this.profileRepositoryProvider = profileRepositoryProvider;
    assert mixpanelProvider != null;
    this.mixpanelProvider = mixpanelProvider;
    assert userProvider != null;
    this.userProvider = userProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert userSessionProvider != null;
    this.userSessionProvider = userSessionProvider;
  }

  @Override
  public void injectMembers(BotProfileViewModel instance) {
    if (instance == null) {
      // A null target fails before any provider is called.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.botProfileRepository = profileRepositoryProvider.get();
    instance.mixpanel = mixpanelProvider.get();
    // The UserDirectory goes into userRepository.
    instance.userRepository = userProvider.get();
    // The ExperimentManager from settingsProvider lands in experiments.
    instance.experiments = settingsProvider.get();
    // The LocalStorage from userSessionProvider lands in configProvider, not in a field named for
    // a session.
    instance.configProvider = userSessionProvider.get();
  }

  public static dagger.MembersInjector<BotProfileViewModel> create(
      Provider<IBotProfileRepository> profileRepositoryProvider,
      Provider<Mixpanel> mixpanelProvider,
      Provider<UserDirectory> userProvider,
      Provider<ExperimentManager> settingsProvider,
      Provider<LocalStorage> userSessionProvider) {
    // Arguments are passed on in the same order the constructor declares them, so callers must
    // supply them in that order.
    return new BotChatInfoBioViewModel_MembersInjector(
        profileRepositoryProvider, mixpanelProvider, userProvider, settingsProvider, userSessionProvider);
  }
}
