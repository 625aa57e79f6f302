/*
 * Fills a GroupMuteNotificationsItemViewModel with resources, a Mixpanel value, a conversation and
 * a MemberLookup. create stores the four providers. injectMembers sends resources through the
 * base-class injector, then sets mixpanel and conversation, as the other mute-toggle injectors do,
 * and additionally muteSettings.
 */
package lynx.stock.chat.vm.profile.profileactionvm;

import android.content.res.Resources;

import com.zenlafen.stock.Mixpanel;

import javax.inject.Provider;

import dagger.MembersInjector;

import kik.core.interfaces.IConversation;

import lynx.stock.chat.vm.AbstractResourceViewModel_MembersInjector;
import lynx.stock.chat.vm.profile.profileactionvm.MuteToggleItemViewModels.GroupMuteNotificationsItemViewModel;
import com.fenterex.core.domain.groups.MemberLookup;

public final class MuteToggleItemViewModels_GroupMuteNotificationsItemViewModel_MembersInjector implements MembersInjector<GroupMuteNotificationsItemViewModel> {
   private final Provider<Resources> resourcesProvider;
   private final Provider<Mixpanel> mixpanelProvider;
   private final Provider<IConversation> conversationProvider;
   private final Provider<MemberLookup> muteSettingsProvider;

   @Override
   public void injectMembers(GroupMuteNotificationsItemViewModel instance) {
      // A null target fails with a NullPointerException before any provider is read.
      if(instance == null) {
         throw new NullPointerException("Cannot inject members into a null reference");
      } else {
         // The inherited resources part is filled before the subclass fields.
         AbstractResourceViewModel_MembersInjector.injectResources(instance, this.resourcesProvider);
         instance.mixpanel = this.mixpanelProvider.get();
         instance.conversation = this.conversationProvider.get();
         // muteSettings receives the MemberLookup from muteSettingsProvider. Like the other
         // values, it is fetched anew on every injection.
         instance.muteSettings = this.muteSettingsProvider.get();
      }
   }

   private MuteToggleItemViewModels_GroupMuteNotificationsItemViewModel_MembersInjector(Provider<Resources> resourcesProvider, Provider<Mixpanel> mixpanelProvider, Provider<IConversation> conversationProvider, Provider<MemberLookup> muteSettingsProvider) {
      // These asserts run only with assertions enabled. With them off, a null provider is stored
      // and surfaces as a NullPointerException at get() in injectMembers.
      assert resourcesProvider != null;

      this.resourcesProvider = resourcesProvider;
      assert mixpanelProvider != null;

      this.mixpanelProvider = mixpanelProvider;
      assert conversationProvider != null;

      this.conversationProvider = conversationProvider;
      assert muteSettingsProvider != null;

      this.muteSettingsProvider = muteSettingsProvider;
   }

   /**
    * The only outside entry point, since the constructor is private; the arguments pass through
    * unchanged in the same order.
    */
   public static MembersInjector<GroupMuteNotificationsItemViewModel> create(Provider<Resources> resourcesProvider, Provider<Mixpanel> mixpanelProvider, Provider<IConversation> conversationProvider, Provider<MemberLookup> muteSettingsProvider) {
      return new MuteToggleItemViewModels_GroupMuteNotificationsItemViewModel_MembersInjector(resourcesProvider, mixpanelProvider, conversationProvider, muteSettingsProvider);
   }
}
