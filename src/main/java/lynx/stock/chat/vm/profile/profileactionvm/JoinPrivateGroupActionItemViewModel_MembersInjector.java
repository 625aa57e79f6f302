/*
 * Fills a JoinGroupLinkVm with resources, a Mixpanel value and a GroupOperations value. create
 * holds the three providers. injectMembers sends resources through the base-class injector, then
 * reads the other two providers into mixpanel_ and groupDomain_.
 */
package lynx.stock.chat.vm.profile.profileactionvm;

import android.content.res.Resources;

import com.zenlafen.stock.Mixpanel;

import javax.inject.Provider;

import com.fenterex.core.domain.groups.GroupOperations;

import dagger.MembersInjector;

import lynx.stock.chat.vm.AbstractResourceViewModel_MembersInjector;

public final class JoinPrivateGroupActionItemViewModel_MembersInjector implements MembersInjector<JoinGroupLinkVm> {
   private final Provider<Resources> resourcesProvider;
   private final Provider<Mixpanel> mixpanelProvider;
   private final Provider<GroupOperations> groupActionsProvider;

   @Override
   public void injectMembers(JoinGroupLinkVm instance) {
      // A null target gets a NullPointerException and no field is set.
      if(instance == null) {
         throw new NullPointerException("Cannot inject members into a null reference");
      } else {
         // The base-class part is filled first, then the subclass fields.
         AbstractResourceViewModel_MembersInjector.injectResources(instance, this.resourcesProvider);
         instance.mixpanel_ = this.mixpanelProvider.get();
         // Each injection reads the provider again, so injecting the same instance twice may
         // replace groupDomain_ with a different object, depending on the provider's scope.
         instance.groupDomain_ = this.groupActionsProvider.get();
      }
   }

   private JoinPrivateGroupActionItemViewModel_MembersInjector(Provider<Resources> resourcesProvider, Provider<Mixpanel> mixpanelProvider, Provider<GroupOperations> groupActionsProvider) {
      // These checks take effect only with assertions enabled; otherwise a null provider fails
      // later, at get().
      assert resourcesProvider != null;

      this.resourcesProvider = resourcesProvider;
      assert mixpanelProvider != null;

      this.mixpanelProvider = mixpanelProvider;
      assert groupActionsProvider != null;

      this.groupActionsProvider = groupActionsProvider;
   }

   /**
    * The only way to build this injector from outside, since the constructor is private.
    */
   public static MembersInjector<JoinGroupLinkVm> create(Provider<Resources> resourcesProvider, Provider<Mixpanel> mixpanelProvider, Provider<GroupOperations> groupActionsProvider) {
      return new JoinPrivateGroupActionItemViewModel_MembersInjector(resourcesProvider, mixpanelProvider, groupActionsProvider);
   }
}
