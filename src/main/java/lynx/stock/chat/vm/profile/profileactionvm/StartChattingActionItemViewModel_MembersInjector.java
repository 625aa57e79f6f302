/*
 * Fills a StartChattingActionItemViewModel with resources, a Mixpanel value, a ScanManager, a user
 * directory and a SponsoredUsersManager. create keeps the five providers. Each injectMembers call
 * passes resources to the base-class injector, then reads every other provider once, in the
 * written order, into mixpanel, scan, users and sponsoredUsers.
 */
package lynx.stock.chat.vm.profile.profileactionvm;

import android.content.res.Resources;

import com.zenlafen.stock.Mixpanel;

import javax.inject.Provider;

import com.fenterex.core.domain.users.UserDirectory;

import dagger.MembersInjector;

import lynx.stock.chat.vm.AbstractResourceViewModel_MembersInjector;
import lynx.stock.scan.ScanManager;
import lynx.stock.util.SponsoredUsersManager;

public final class StartChattingActionItemViewModel_MembersInjector implements MembersInjector<StartChattingActionItemViewModel> {
   private final Provider<Resources> resourcesProvider;
   private final Provider<Mixpanel> mixpanelProvider;
   private final Provider<ScanManager> scanProvider;
   private final Provider<UserDirectory> usersProvider;
   private final Provider<SponsoredUsersManager> sponsoredUsersProvider;

   @Override
   public void injectMembers(StartChattingActionItemViewModel instance) {
      // A null target fails fast with a NullPointerException, and no provider is read.
      if(instance == null) {
         throw new NullPointerException("Cannot inject members into a null reference");
      } else {
         // The inherited resources are set before the four subclass fields.
         AbstractResourceViewModel_MembersInjector.injectResources(instance, this.resourcesProvider);
         instance.mixpanel = this.mixpanelProvider.get();
         // Values are fetched at injection time, so re-injecting an instance overwrites these
         // fields with whatever the providers return then.
         instance.scan = this.scanProvider.get();
         instance.users = this.usersProvider.get();
         instance.sponsoredUsers = this.sponsoredUsersProvider.get();
      }
   }

   private StartChattingActionItemViewModel_MembersInjector(Provider<Resources> resourcesProvider, Provider<Mixpanel> mixpanelProvider, Provider<ScanManager> scanProvider, Provider<UserDirectory> usersProvider, Provider<SponsoredUsersManager> sponsoredUsersProvider) {
      // These asserts take effect only with assertions enabled. Without them, a null provider is
      // kept and fails as a NullPointerException at its get().
      assert resourcesProvider != null;

      this.resourcesProvider = resourcesProvider;
      assert mixpanelProvider != null;

      this.mixpanelProvider = mixpanelProvider;
      assert scanProvider != null;

      this.scanProvider = scanProvider;
      assert usersProvider != null;

      this.usersProvider = usersProvider;
      assert sponsoredUsersProvider != null;

      this.sponsoredUsersProvider = sponsoredUsersProvider;
   }

   /**
    * The sole outside entry point, since the constructor is private; it takes the five providers
    * in constructor order.
    */
   public static MembersInjector<StartChattingActionItemViewModel> create(Provider<Resources> resourcesProvider, Provider<Mixpanel> mixpanelProvider, Provider<ScanManager> scanProvider, Provider<UserDirectory> usersProvider, Provider<SponsoredUsersManager> sponsoredUsersProvider) {
      return new StartChattingActionItemViewModel_MembersInjector(resourcesProvider, mixpanelProvider, scanProvider, usersProvider, sponsoredUsersProvider);
   }
}
