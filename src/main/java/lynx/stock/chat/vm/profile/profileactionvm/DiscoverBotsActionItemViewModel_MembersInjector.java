/*
 * Fills a DiscoverBotsVm. The resources provider goes to the base-class injector, and one Mixpanel
 * value is read into mixpanel_ on each injectMembers call.
 */
package lynx.stock.chat.vm.profile.profileactionvm;

import android.content.res.Resources;

import com.zenlafen.stock.Mixpanel;

import javax.inject.Provider;

import dagger.MembersInjector;

import lynx.stock.chat.vm.AbstractResourceViewModel_MembersInjector;

public final class DiscoverBotsActionItemViewModel_MembersInjector implements MembersInjector<DiscoverBotsVm> {
   private final Provider<Resources> resourcesProvider;
   private final Provider<Mixpanel> mixpanelProvider;

   @Override
   public void injectMembers(DiscoverBotsVm instance) {
      // A null target throws before either provider is touched.
      if(instance == null) {
         throw new NullPointerException("Cannot inject members into a null reference");
      } else {
         AbstractResourceViewModel_MembersInjector.injectResources(instance, this.resourcesProvider);
         // This value is read fresh on each call; whether the Mixpanel object is shared is up to
         // the provider.
         instance.mixpanel_ = this.mixpanelProvider.get();
      }
   }

   private DiscoverBotsActionItemViewModel_MembersInjector(Provider<Resources> resourcesProvider, Provider<Mixpanel> mixpanelProvider) {
      // These asserts run only with assertions enabled. A null provider otherwise fails at get()
      // during injection.
      assert resourcesProvider != null;

      this.resourcesProvider = resourcesProvider;
      assert mixpanelProvider != null;

      this.mixpanelProvider = mixpanelProvider;
   }

   /**
    * A static factory over the private constructor.
    */
   public static MembersInjector<DiscoverBotsVm> create(Provider<Resources> resourcesProvider, Provider<Mixpanel> mixpanelProvider) {
      return new DiscoverBotsActionItemViewModel_MembersInjector(resourcesProvider, mixpanelProvider);
   }
}
