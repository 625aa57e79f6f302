/*
 * Fills a DeleteConvoVm with resources, a Mixpanel value, a video-chat session, a conversation and
 * a user directory. create wraps the five providers. injectMembers hands resources to the
 * base-class injector, then takes one value from each remaining provider and writes it to the
 * matching field.
 */
package lynx.stock.chat.vm.profile.profileactionvm;

import android.content.res.Resources;

import com.zenlafen.stock.Mixpanel;

import javax.inject.Provider;

import dagger.MembersInjector;

import kik.core.interfaces.IConversation;

import lynx.stock.chat.vm.AbstractResourceViewModel_MembersInjector;
import lynx.stock.videochat.VideoChatSession;
import com.fenterex.core.domain.users.UserDirectory;

public final class DeleteChatActionItemViewModel_MembersInjector implements MembersInjector<DeleteConvoVm> {
   private final Provider<Resources> resourcesProvider;
   private final Provider<Mixpanel> mixpanelProvider;
   private final Provider<VideoChatSession> videoChatProvider;
   private final Provider<IConversation> conversationProvider;
   private final Provider<UserDirectory> usersProvider;

   @Override
   public void injectMembers(DeleteConvoVm instance) {
      // A null target is rejected with a NullPointerException before any provider is read.
      if(instance == null) {
         throw new NullPointerException("Cannot inject members into a null reference");
      } else {
         // The inherited resources part is set before the subclass fields.
         AbstractResourceViewModel_MembersInjector.injectResources(instance, this.resourcesProvider);
         // Each provider is read again on every injection, so a re-injected instance gets whatever
         // the provider returns at that moment.
         instance.mixpanel_ = this.mixpanelProvider.get();
         instance.videoChatManager_ = this.videoChatProvider.get();
         instance.conversation = this.conversationProvider.get();
         instance.userDomain_ = this.usersProvider.get();
      }
   }

   private DeleteChatActionItemViewModel_MembersInjector(Provider<Resources> resourcesProvider, Provider<Mixpanel> mixpanelProvider, Provider<VideoChatSession> videoChatProvider, Provider<IConversation> conversationProvider, Provider<UserDirectory> usersProvider) {
      // These null checks depend on assertions being enabled. Otherwise a null provider surfaces
      // as a NullPointerException when injectMembers calls get() on it.
      assert resourcesProvider != null;

      this.resourcesProvider = resourcesProvider;
      assert mixpanelProvider != null;

      this.mixpanelProvider = mixpanelProvider;
      assert videoChatProvider != null;

      this.videoChatProvider = videoChatProvider;
      assert conversationProvider != null;

      this.conversationProvider = conversationProvider;
      assert usersProvider != null;

      this.usersProvider = usersProvider;
   }

   /**
    * This is the only way to build the injector from outside, since the constructor is private.
    */
   public static MembersInjector<DeleteConvoVm> create(Provider<Resources> resourcesProvider, Provider<Mixpanel> mixpanelProvider, Provider<VideoChatSession> videoChatProvider, Provider<IConversation> conversationProvider, Provider<UserDirectory> usersProvider) {
      return new DeleteChatActionItemViewModel_MembersInjector(resourcesProvider, mixpanelProvider, videoChatProvider, conversationProvider, usersProvider);
   }
}
