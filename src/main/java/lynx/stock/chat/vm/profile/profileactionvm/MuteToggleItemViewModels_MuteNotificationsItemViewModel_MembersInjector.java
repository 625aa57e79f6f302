/*
 * Fills a MuteNotificationsItemViewModel with resources and a conversation. Unlike the other
 * mute-toggle injectors, it reads no Mixpanel value and sets only conversation after the
 * base-class resources.
 */
package lynx.stock.chat.vm.profile.profileactionvm;

import android.content.res.Resources;

import javax.inject.Provider;

import dagger.MembersInjector;

import kik.core.interfaces.IConversation;

import lynx.stock.chat.vm.AbstractResourceViewModel_MembersInjector;
import lynx.stock.chat.vm.profile.profileactionvm.MuteToggleItemViewModels.MuteNotificationsItemViewModel;

public final class MuteToggleItemViewModels_MuteNotificationsItemViewModel_MembersInjector implements MembersInjector<MuteNotificationsItemViewModel> {
   private final Provider<Resources> resourcesProvider;
   private final Provider<IConversation> conversationProvider;

   @Override
   public void injectMembers(MuteNotificationsItemViewModel instance) {
      // A null target throws a NullPointerException and leaves everything untouched.
      if(instance == null) {
         throw new NullPointerException("Cannot inject members into a null reference");
      } else {
         // Resources go through the base-class injector before conversation is set.
         AbstractResourceViewModel_MembersInjector.injectResources(instance, this.resourcesProvider);
         // The conversation is read on every injection, so it reflects the provider's value at
         // that time.
         instance.conversation = this.conversationProvider.get();
      }
   }

   private MuteToggleItemViewModels_MuteNotificationsItemViewModel_MembersInjector(Provider<Resources> resourcesProvider, Provider<IConversation> conversationProvider) {
      // These null checks only run with assertions enabled; a null provider otherwise fails at
      // get().
      assert resourcesProvider != null;

      this.resourcesProvider = resourcesProvider;
      assert conversationProvider != null;

      this.conversationProvider = conversationProvider;
   }

   /**
    * A static factory over the private constructor.
    */
   public static MembersInjector<MuteNotificationsItemViewModel> create(Provider<Resources> resourcesProvider, Provider<IConversation> conversationProvider) {
      return new MuteToggleItemViewModels_MuteNotificationsItemViewModel_MembersInjector(resourcesProvider, conversationProvider);
   }
}
