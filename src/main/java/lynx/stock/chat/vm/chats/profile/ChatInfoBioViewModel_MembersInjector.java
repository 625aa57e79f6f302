/*
 * Fills a ChatInfoBioViewModel's injected fields from five providers, one per field. Each
 * injectMembers call asks every provider for a value right then and writes it into the matching
 * package-visible field. Construction goes only through create, since the constructor is private.
 */
package lynx.stock.chat.vm.chats.profile;

import com.zenlafen.stock.Mixpanel;

import javax.inject.Provider;

import com.fenterex.core.domain.users.UserDirectory;
import kik.core.chat.profile.IContactProfileRepository;
import kik.core.interfaces.ExperimentManager;
import kik.core.interfaces.LocalStorage;

/**
 * Fills a ChatInfoBioViewModel. Apart from the repository type and its target field, the
 * wiring is the same as the bot-profile injector.
 */
public final class ChatInfoBioViewModel_MembersInjector implements dagger.MembersInjector<ChatInfoBioViewModel> {
  /**
   * Supplies the contact-profile repository that is written into contactProfileRepository.
   */
  private final Provider<IContactProfileRepository> profileRepositoryProvider;

  private final Provider<Mixpanel> mixpanelProvider;

  private final Provider<UserDirectory> userProvider;

  private final Provider<ExperimentManager> settingsProvider;

  private final Provider<LocalStorage> userSessionProvider;

  private ChatInfoBioViewModel_MembersInjector(
      Provider<IContactProfileRepository> profileRepositoryProvider,
      Provider<Mixpanel> mixpanelProvider,
      Provider<UserDirectory> userProvider,
      Provider<ExperimentManager> settingsProvider,
      Provider<LocalStorage> userSessionProvider) {
    // The asserts are active only when assertions are enabled; without them a null provider is
    // kept and fails when injectMembers calls it.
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
  public void injectMembers(ChatInfoBioViewModel instance) {
    if (instance == null) {
      // A null target is refused before any provider runs.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.contactProfileRepository = profileRepositoryProvider.get();
    instance.mixpanel = mixpanelProvider.get();
    // The UserDirectory goes into userRepository.
    instance.userRepository = userProvider.get();
    // The ExperimentManager from settingsProvider goes into experiments.
    instance.experiments = settingsProvider.get();
    // The LocalStorage from userSessionProvider goes into configProvider.
    instance.configProvider = userSessionProvider.get();
  }

  /**
   * The only way to get this injector; the arguments are forwarded in declared order, so their
   * order must match the constructor's.
   */
  public static dagger.MembersInjector<ChatInfoBioViewModel> create(
      Provider<IContactProfileRepository> profileRepositoryProvider,
      Provider<Mixpanel> mixpanelProvider,
      Provider<UserDirectory> userProvider,
      Provider<ExperimentManager> settingsProvider,
      Provider<LocalStorage> userSessionProvider) {
    return new ChatInfoBioViewModel_MembersInjector(
        profileRepositoryProvider, mixpanelProvider, userProvider, settingsProvider, userSessionProvider);
  }
}
