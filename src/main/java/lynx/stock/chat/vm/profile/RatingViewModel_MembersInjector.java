/*
 * Fills a BotProfileViewModel from two providers, the bot profile repository and the user
 * directory. Each injectMembers call takes one value from each provider.
 */
package lynx.stock.chat.vm.profile;

import com.fenterex.core.domain.users.UserDirectory;

import javax.inject.Provider;

import kik.core.chat.profile.IBotProfileRepository;

import dagger.MembersInjector;

public final class RatingViewModel_MembersInjector
    implements MembersInjector<BotProfileViewModel> {
  public static MembersInjector<BotProfileViewModel> create(Provider<IBotProfileRepository> botProfileRepositoryProvider, Provider<UserDirectory> userDirectoryProvider){

    
    return new RatingViewModel_MembersInjector(botProfileRepositoryProvider, userDirectoryProvider);
  }

  @Override
  public void injectMembers(BotProfileViewModel instance) {
  if (instance == null) {
    throw new NullPointerException("Cannot inject members into a null reference");
  }
    // botRepository holds the IBotProfileRepository and userRepository holds the UserDirectory.
    instance.botRepository = botProfileRepositoryProvider.get();
    instance.userRepository = userDirectoryProvider.get();
  }
  
  /**
   * The argument order must match create, because values are passed by position.
   */
  private RatingViewModel_MembersInjector(Provider<IBotProfileRepository> botProfileRepositoryProvider, Provider<UserDirectory> userDirectoryProvider) {  
    assert botProfileRepositoryProvider != null;
    this.botProfileRepositoryProvider = botProfileRepositoryProvider;
    assert userDirectoryProvider != null;
    this.userDirectoryProvider = userDirectoryProvider;
  }
  
  private final Provider<IBotProfileRepository> botProfileRepositoryProvider;
  private final Provider<UserDirectory> userDirectoryProvider;
  

}
