/*
 * Fills a StartGroupActionItemViewModel with resources, a Mixpanel value, a video-chat session and
 * a user directory. create holds the four providers. injectMembers hands resources to the
 * base-class injector, then reads the remaining providers into mixpanel, videoChat and users.
 */
package lynx.stock.chat.vm.profile.profileactionvm;

import android.content.res.Resources;

import com.zenlafen.stock.Mixpanel;

import javax.inject.Provider;

import com.fenterex.core.domain.users.UserDirectory;

import dagger.MembersInjector;

import lynx.stock.chat.vm.AbstractResourceViewModel_MembersInjector;
import lynx.stock.videochat.VideoChatSession;

public final class StartGroupActionItemViewModel_MembersInjector implements MembersInjector<StartGroupActionItemViewModel> {
   private final Provider<Resources> resourcesProvider;
   private final Provider<Mixpanel> mixpanelProvider;
   private final Provider<VideoChatSession> videoChatProvider;
   private final Provider<UserDirectory> usersProvider;

   @Override
   public void injectMembers(StartGroupActionItemViewModel instance) {
      // A null target throws a NullPointerException before any field is set.
      if(instance == null) {
         throw new NullPointerException("Cannot inject members into a null reference");
      } else {
         // The base-class resources go in first, then the subclass fields.
         AbstractResourceViewModel_MembersInjector.injectResources(instance, this.resourcesProvider);
         instance.mixpanel = this.mixpanelProvider.get();
         // Each provider is asked again on every injection; whether the session object is shared
         // depends on the provider's scope.
         instance.videoChat = this.videoChatProvider.get();
         instance.users = this.usersProvider.get();
      }
   }

   private StartGroupActionItemViewModel_MembersInjector(Provider<Resources> resourcesProvider, Provider<Mixpanel> mixpanelProvider, Provider<VideoChatSession> videoChatProvider, Provider<UserDirectory> usersProvider) {
      // These checks depend on assertions being enabled; otherwise a null provider shows up later
      // as a NullPointerException at get().
      assert resourcesProvider != null;

      this.resourcesProvider = resourcesProvider;
      assert mixpanelProvider != null;

      this.mixpanelProvider = mixpanelProvider;
      assert videoChatProvider != null;

      this.videoChatProvider = videoChatProvider;
      assert usersProvider != null;

      this.usersProvider = usersProvider;
   }

   /**
    * A static factory over the private constructor, passing the four providers through in order.
    */
   public static MembersInjector<StartGroupActionItemViewModel> create(Provider<Resources> resourcesProvider, Provider<Mixpanel> mixpanelProvider, Provider<VideoChatSession> videoChatProvider, Provider<UserDirectory> usersProvider) {
      return new StartGroupActionItemViewModel_MembersInjector(resourcesProvider, mixpanelProvider, videoChatProvider, usersProvider);
   }
}
