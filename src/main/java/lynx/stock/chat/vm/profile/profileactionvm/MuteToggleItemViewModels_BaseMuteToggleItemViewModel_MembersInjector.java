/*
 * Fills the shared base type of the mute-toggle view models with resources, a Mixpanel value and a
 * conversation. injectMembers passes resources to the base-class injector, then reads the two
 * other providers into mixpanel and conversation. The contact and group mute injectors assign
 * these same fields themselves rather than calling this one.
 */
package lynx.stock.chat.vm.profile.profileactionvm;

import android.content.res.Resources;

import com.zenlafen.stock.Mixpanel;

import javax.inject.Provider;

import dagger.MembersInjector;

import kik.core.interfaces.IConversation;

import lynx.stock.chat.vm.AbstractResourceViewModel_MembersInjector;
import lynx.stock.chat.vm.profile.profileactionvm.MuteToggleItemViewModels.BaseMuteToggleItemViewModel;

public final class MuteToggleItemViewModels_BaseMuteToggleItemViewModel_MembersInjector implements MembersInjector<BaseMuteToggleItemViewModel> {
   private final Provider<Resources> resourcesProvider;
   private final Provider<Mixpanel> mixpanelProvider;
   private final Provider<IConversation> conversationProvider;

   @Override
   public void injectMembers(BaseMuteToggleItemViewModel instance) {
      // A null target throws a NullPointerException before any provider is read.
      if(instance == null) {
         throw new NullPointerException("Cannot inject members into a null reference");
      } else {
         // The inherited resources part is filled before mixpanel and conversation.
         AbstractResourceViewModel_MembersInjector.injectResources(instance, this.resourcesProvider);
         instance.mixpanel = this.mixpanelProvider.get();
         // Each injection reads the conversation provider again; whether the same conversation
         // object comes back depends on the provider.
         instance.conversation = this.conversationProvider.get();
      }
   }

   private MuteToggleItemViewModels_BaseMuteToggleItemViewModel_MembersInjector(Provider<Resources> resourcesProvider, Provider<Mixpanel> mixpanelProvider, Provider<IConversation> conversationProvider) {
      // These asserts run only with assertions enabled. Otherwise a null provider is stored and
      // fails at get() during injection.
      assert resourcesProvider != null;

      this.resourcesProvider = resourcesProvider;
      assert mixpanelProvider != null;

      this.mixpanelProvider = mixpanelProvider;
      assert conversationProvider != null;

      this.conversationProvider = conversationProvider;
   }

   /**
    * The only public way to build this injector, since the constructor is private.
    */
   public static MembersInjector<BaseMuteToggleItemViewModel> create(Provider<Resources> resourcesProvider, Provider<Mixpanel> mixpanelProvider, Provider<IConversation> conversationProvider) {
      return new MuteToggleItemViewModels_BaseMuteToggleItemViewModel_MembersInjector(resourcesProvider, mixpanelProvider, conversationProvider);
   }
}
