/*
 * Fills a ThemeViewModel from four providers: experiments, the contact profile repository, a
 * bitmap profile stream and the user directory. create keeps them, and injectMembers takes one
 * value from each on every call, with no base-class helper involved.
 */
package lynx.stock.chat.vm.profile;

import android.graphics.Bitmap;

import com.fenterex.core.domain.users.UserDirectory;

import javax.inject.Provider;

import kik.core.chat.profile.IContactProfileRepository;
import kik.core.interfaces.ExperimentManager;
import kik.core.interfaces.ProfileStreamSource;

import dagger.MembersInjector;

/**
 * Fills a ThemeViewModel. Field names do not follow provider types, so go by the
 * assignments below when adding or moving a dependency.
 */
public final class ThemeViewModel_MembersInjector
    implements MembersInjector<ThemeViewModel> {
  /**
   * The parameter order is repeated in the constructor and must stay aligned with it.
   */
  public static MembersInjector<ThemeViewModel> create(Provider<ExperimentManager> experimentManagerProvider, Provider<IContactProfileRepository> profileRepositoryProvider, Provider<ProfileStreamSource<Bitmap>> profileStreamSourceProvider, Provider<UserDirectory> userDirectoryProvider){

    
    return new ThemeViewModel_MembersInjector(experimentManagerProvider, profileRepositoryProvider, profileStreamSourceProvider, userDirectoryProvider);
  }

  @Override
  public void injectMembers(ThemeViewModel instance) {
  if (instance == null) {
    throw new NullPointerException("Cannot inject members into a null reference");
  }
    // themeService receives the ExperimentManager, and profileRepository the
    // IContactProfileRepository.
    instance.themeService = experimentManagerProvider.get();
    instance.profileRepository = profileRepositoryProvider.get();
    // avatarLoader is the ProfileStreamSource of Bitmap values, and userRepository the
    // UserDirectory.
    instance.avatarLoader = profileStreamSourceProvider.get();
    instance.userRepository = userDirectoryProvider.get();
  }
  
  /**
   * Providers are checked by assert, which has no effect unless assertions are enabled.
   */
  private ThemeViewModel_MembersInjector(Provider<ExperimentManager> experimentManagerProvider, Provider<IContactProfileRepository> profileRepositoryProvider, Provider<ProfileStreamSource<Bitmap>> profileStreamSourceProvider, Provider<UserDirectory> userDirectoryProvider) {  
    assert experimentManagerProvider != null;
    this.experimentManagerProvider = experimentManagerProvider;
    assert profileRepositoryProvider != null;
    this.profileRepositoryProvider = profileRepositoryProvider;
    assert profileStreamSourceProvider != null;
    this.profileStreamSourceProvider = profileStreamSourceProvider;
    assert userDirectoryProvider != null;
    this.userDirectoryProvider = userDirectoryProvider;
  }
  
  /**
   * These four fields are read on every injectMembers call.
   */
  private final Provider<ExperimentManager> experimentManagerProvider;
  private final Provider<IContactProfileRepository> profileRepositoryProvider;
  private final Provider<ProfileStreamSource<Bitmap>> profileStreamSourceProvider;
  private final Provider<UserDirectory> userDirectoryProvider;
  

}
