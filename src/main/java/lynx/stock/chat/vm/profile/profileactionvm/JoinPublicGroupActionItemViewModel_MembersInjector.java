/*
 * Fills a JoinPublicGroupVm with resources, a Mixpanel value, a GroupOperations value and a
 * LocalStorage value. create stores the four providers. injectMembers passes resources to the
 * base-class injector, then reads each remaining provider once, in the written order, into
 * mixpanel_, groupDomain_ and roomService_.
 */
package lynx.stock.chat.vm.profile.profileactionvm;

import android.content.res.Resources;

import com.zenlafen.stock.Mixpanel;

import javax.inject.Provider;

import com.fenterex.core.domain.groups.GroupOperations;

import dagger.MembersInjector;

import kik.core.interfaces.LocalStorage;

import lynx.stock.chat.vm.AbstractResourceViewModel_MembersInjector;

public final class JoinPublicGroupActionItemViewModel_MembersInjector implements MembersInjector<JoinPublicGroupVm> {
   private final Provider<Resources> resourcesProvider;
   private final Provider<Mixpanel> mixpanelProvider;
   private final Provider<GroupOperations> groupActionsProvider;
   private final Provider<LocalStorage> contactProvider;

   @Override
   public void injectMembers(JoinPublicGroupVm instance) {
      // A null target throws a NullPointerException before any provider is read.
      if(instance == null) {
         throw new NullPointerException("Cannot inject members into a null reference");
      } else {
         // The inherited resources are injected before the subclass fields.
         AbstractResourceViewModel_MembersInjector.injectResources(instance, this.resourcesProvider);
         instance.mixpanel_ = this.mixpanelProvider.get();
         instance.groupDomain_ = this.groupActionsProvider.get();
         // roomService_ takes the LocalStorage value from contactProvider. Like the others, it is
         // fetched anew on each injection.
         instance.roomService_ = this.contactProvider.get();
      }
   }

   private JoinPublicGroupActionItemViewModel_MembersInjector(Provider<Resources> resourcesProvider, Provider<Mixpanel> mixpanelProvider, Provider<GroupOperations> groupActionsProvider, Provider<LocalStorage> contactProvider) {
      // These asserts only run when assertions are enabled. With them off, a null provider is kept
      // and fails as a NullPointerException at its get() in injectMembers.
      assert resourcesProvider != null;

      this.resourcesProvider = resourcesProvider;
      assert mixpanelProvider != null;

      this.mixpanelProvider = mixpanelProvider;
      assert groupActionsProvider != null;

      this.groupActionsProvider = groupActionsProvider;
      assert contactProvider != null;

      this.contactProvider = contactProvider;
   }

   /**
    * A static factory and the sole public way in, since the constructor is private; the arguments
    * pass through unchanged in the same order.
    */
   public static MembersInjector<JoinPublicGroupVm> create(Provider<Resources> resourcesProvider, Provider<Mixpanel> mixpanelProvider, Provider<GroupOperations> groupActionsProvider, Provider<LocalStorage> contactProvider) {
      return new JoinPublicGroupActionItemViewModel_MembersInjector(resourcesProvider, mixpanelProvider, groupActionsProvider, contactProvider);
   }
}
