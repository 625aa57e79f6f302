/*
 * Fills a LeaveGroupVm with resources, a Mixpanel value, a video-chat session and a
 * GroupOperations value. create keeps the four providers. Each injectMembers call hands resources
 * to the base-class injector, then reads the other three providers into mixpanel_,
 * videoChatManager_ and groupDomain_.
 */
package lynx.stock.chat.vm.profile.profileactionvm;

import android.content.res.Resources;

import com.zenlafen.stock.Mixpanel;

import javax.inject.Provider;

import com.fenterex.core.domain.groups.GroupOperations;

import dagger.MembersInjector;

import lynx.stock.chat.vm.AbstractResourceViewModel_MembersInjector;
import lynx.stock.videochat.VideoChatSession;

public final class LeaveGroupActionItemViewModel_MembersInjector implements MembersInjector<LeaveGroupVm> {
   private final Provider<Resources> resourcesProvider;
   private final Provider<Mixpanel> mixpanelProvider;
   private final Provider<VideoChatSession> videoChatProvider;
   private final Provider<GroupOperations> groupActionsProvider;

   @Override
   public void injectMembers(LeaveGroupVm instance) {
      // A null target fails fast with a NullPointerException, and no provider is read.
      if(instance == null) {
         throw new NullPointerException("Cannot inject members into a null reference");
      } else {
         // The base-class resources go in before the subclass fields.
         AbstractResourceViewModel_MembersInjector.injectResources(instance, this.resourcesProvider);
         instance.mixpanel_ = this.mixpanelProvider.get();
         instance.videoChatManager_ = this.videoChatProvider.get();
         // The values are fetched at injection time, so re-injecting an instance overwrites these
         // fields with whatever the providers return then.
         instance.groupDomain_ = this.groupActionsProvider.get();
      }
   }

   private LeaveGroupActionItemViewModel_MembersInjector(Provider<Resources> resourcesProvider, Provider<Mixpanel> mixpanelProvider, Provider<VideoChatSession> videoChatProvider, Provider<GroupOperations> groupActionsProvider) {
      // These null checks need assertions enabled. Without them, a null provider surfaces later as
      // a NullPointerException at get().
      assert resourcesProvider != null;

      this.resourcesProvider = resourcesProvider;
      assert mixpanelProvider != null;

      this.mixpanelProvider = mixpanelProvider;
      assert videoChatProvider != null;

      this.videoChatProvider = videoChatProvider;
      assert groupActionsProvider != null;

      this.groupActionsProvider = groupActionsProvider;
   }

   /**
    * A static factory over the private constructor; it takes the same four providers in the same
    * order.
    */
   public static MembersInjector<LeaveGroupVm> create(Provider<Resources> resourcesProvider, Provider<Mixpanel> mixpanelProvider, Provider<VideoChatSession> videoChatProvider, Provider<GroupOperations> groupActionsProvider) {
      return new LeaveGroupActionItemViewModel_MembersInjector(resourcesProvider, mixpanelProvider, videoChatProvider, groupActionsProvider);
   }
}
