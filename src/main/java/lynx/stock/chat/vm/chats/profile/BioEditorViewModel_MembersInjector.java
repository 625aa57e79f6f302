/*
 * Fills a BioEditorViewModel's injected fields from four providers, one per field. Each
 * injectMembers call asks every provider for a value at that moment and writes it into the
 * package-visible field of the same type. The constructor is private, so instances come only from
 * create.
 */
package lynx.stock.chat.vm.chats.profile;

import android.content.res.Resources;

import com.zenlafen.stock.Mixpanel;

import javax.inject.Provider;

import kik.core.chat.profile.IContactProfileRepository;
import kik.core.interfaces.LocalStorage;

public final class BioEditorViewModel_MembersInjector implements dagger.MembersInjector<BioEditorViewModel> {
  private final Provider<IContactProfileRepository> profileRepositoryProvider;

  private final Provider<Mixpanel> mixpanelProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<LocalStorage> userProvider;

  private BioEditorViewModel_MembersInjector(
      Provider<IContactProfileRepository> profileRepositoryProvider,
      Provider<Mixpanel> mixpanelProvider,
      Provider<Resources> resourcesProvider,
      Provider<LocalStorage> userProvider) {
    // Assertions run only when enabled, so otherwise a null provider passes here and fails later,
    // inside injectMembers.
    assert profileRepositoryProvider != null;
    this.profileRepositoryProvider = profileRepositoryProvider;
    assert mixpanelProvider != null;
    this.mixpanelProvider = mixpanelProvider;
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
    assert userProvider != null;
    this.userProvider = userProvider;
  }

  @Override
  public void injectMembers(BioEditorViewModel instance) {
    if (instance == null) {
      // A null target is rejected before any provider is asked for a value.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.profileRepository = profileRepositoryProvider.get();
    instance.mixpanel = mixpanelProvider.get();
    instance.resources = resourcesProvider.get();
    // The LocalStorage from userProvider goes into userSession, where saveBio reads the account's
    // Jid.
    instance.userSession = userProvider.get();
  }

  public static dagger.MembersInjector<BioEditorViewModel> create(
      Provider<IContactProfileRepository> profileRepositoryProvider,
      Provider<Mixpanel> mixpanelProvider,
      Provider<Resources> resourcesProvider,
      Provider<LocalStorage> userProvider) {
    return new BioEditorViewModel_MembersInjector(
        profileRepositoryProvider, mixpanelProvider, resourcesProvider, userProvider);
  }
}
