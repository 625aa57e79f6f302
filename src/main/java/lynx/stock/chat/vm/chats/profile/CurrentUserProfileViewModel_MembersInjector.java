/*
 * Fills a ContactProfileViewModel's ten injected fields from ten providers. Each injectMembers
 * call asks every provider for a value at that moment and writes it into the package-visible field
 * of the matching type. Several providers go into fields whose names differ from theirs, so the
 * lines below give the pairs. Instances come only from create, since the constructor is private.
 */
package lynx.stock.chat.vm.chats.profile;

import android.content.res.Resources;
import android.graphics.Bitmap;

import com.zenlafen.stock.Mixpanel;

import javax.inject.Provider;

import com.fenterex.core.domain.users.UserDirectory;
import kik.core.chat.profile.IContactProfileRepository;
import kik.core.interfaces.ExperimentManager;
import kik.core.interfaces.ProfileStreamSource;
import kik.core.interfaces.StreamSource;
import kik.core.interfaces.UserStore;
import kik.core.manager.TrophyManager;
import kik.core.storage.OneTimeUseFlagStore;

public final class CurrentUserProfileViewModel_MembersInjector implements dagger.MembersInjector<ContactProfileViewModel> {
  /**
   * Supplies the bitmap StreamSource that is written into imageCache.
   */
  private final Provider<StreamSource<Bitmap>> imageProvider;

  /**
   * Supplies the ProfileStreamSource that is written into imageLoader.
   */
  private final Provider<ProfileStreamSource<Bitmap>> bitmapSourceProvider;

  /**
   * Supplies the UserStore that is written into avatarDelegate.
   */
  private final Provider<UserStore> sessionProvider;

  private final Provider<Mixpanel> mixpanelProvider;

  /**
   * Supplies the ExperimentManager that is written into emojiSettings.
   */
  private final Provider<ExperimentManager> settingsProvider;

  /**
   * Supplies the TrophyManager that is written into userManager.
   */
  private final Provider<TrophyManager> managerProvider;

  private final Provider<IContactProfileRepository> profileRepositoryProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<UserDirectory> userProvider;

  /**
   * Supplies the OneTimeUseFlagStore that is written into settingsManager.
   */
  private final Provider<OneTimeUseFlagStore> componentProvider;

  private CurrentUserProfileViewModel_MembersInjector(
      Provider<StreamSource<Bitmap>> imageProvider,
      Provider<ProfileStreamSource<Bitmap>> bitmapSourceProvider,
      Provider<UserStore> sessionProvider,
      Provider<Mixpanel> mixpanelProvider,
      Provider<ExperimentManager> settingsProvider,
      Provider<TrophyManager> managerProvider,
      Provider<IContactProfileRepository> profileRepositoryProvider,
      Provider<Resources> resourcesProvider,
      Provider<UserDirectory> userProvider,
      Provider<OneTimeUseFlagStore> componentProvider) {
    // Each assert is checked only when assertions are enabled; otherwise a null provider is stored
    // and surfaces as an exception in injectMembers.
    assert imageProvider != null;
    this.imageProvider = imageProvider;
    assert bitmapSourceProvider != null;
    this.bitmapSourceProvider = bitmapSourceProvider;
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
    assert mixpanelProvider != null;
    this.mixpanelProvider = mixpanelProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert managerProvider != null;
    this.managerProvider = managerProvider;
    assert profileRepositoryProvider != null;
    this.profileRepositoryProvider = profileRepositoryProvider;
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
    assert userProvider != null;
    this.userProvider = userProvider;
    assert componentProvider != null;
    this.componentProvider = componentProvider;
  }

  @Override
  public void injectMembers(ContactProfileViewModel instance) {
    if (instance == null) {
      // A null target fails before any of the ten providers is called.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are filled one by one, so an exception from a provider leaves the fields after it
    // unset.
    instance.imageCache = imageProvider.get();
    instance.imageLoader = bitmapSourceProvider.get();
    // The UserStore instance is stored as avatarDelegate.
    instance.avatarDelegate = sessionProvider.get();
    instance.mixpanel = mixpanelProvider.get();
    // The ExperimentManager is stored as emojiSettings.
    instance.emojiSettings = settingsProvider.get();
    // The TrophyManager is stored as userManager.
    instance.userManager = managerProvider.get();
    instance.contactProfileRepository = profileRepositoryProvider.get();
    instance.resources = resourcesProvider.get();
    // The UserDirectory is stored as userRepository.
    instance.userRepository = userProvider.get();
    // The OneTimeUseFlagStore is stored as settingsManager.
    instance.settingsManager = componentProvider.get();
  }

  public static dagger.MembersInjector<ContactProfileViewModel> create(
      Provider<StreamSource<Bitmap>> imageProvider,
      Provider<ProfileStreamSource<Bitmap>> bitmapSourceProvider,
      Provider<UserStore> sessionProvider,
      Provider<Mixpanel> mixpanelProvider,
      Provider<ExperimentManager> settingsProvider,
      Provider<TrophyManager> managerProvider,
      Provider<IContactProfileRepository> profileRepositoryProvider,
      Provider<Resources> resourcesProvider,
      Provider<UserDirectory> userProvider,
      Provider<OneTimeUseFlagStore> componentProvider) {
    // Arguments are forwarded positionally; with ten of them, callers must keep the constructor's
    // order exactly, image sources first and the flag store last.
    return new CurrentUserProfileViewModel_MembersInjector(
        imageProvider,
        bitmapSourceProvider,
        sessionProvider,
        mixpanelProvider,
        settingsProvider,
        managerProvider,
        profileRepositoryProvider,
        resourcesProvider,
        userProvider,
        componentProvider);
  }
}
