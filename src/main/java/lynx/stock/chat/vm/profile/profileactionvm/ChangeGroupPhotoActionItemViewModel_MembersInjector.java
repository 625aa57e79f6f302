/*
 * Fills the injectable fields of a ChangePhotoVm from eight providers. create builds the injector
 * around the providers. Each injectMembers call first passes the resources provider to the shared
 * base-class injector, then reads every other provider once and stores the result in one field of
 * the instance. The pairing of provider to field is fixed by the assignments in injectMembers and
 * follows the types, so go by those lines and not by how the names read.
 */
package lynx.stock.chat.vm.profile.profileactionvm;

import android.content.res.Resources;

import javax.inject.Provider;

import com.fenterex.core.domain.groups.GroupOperations;

import dagger.MembersInjector;

import kik.core.interfaces.KeyValueStore;
import kik.core.interfaces.LocalStorage;
import kik.core.interfaces.RosterStore;
import kik.core.interfaces.UserStore;
import kik.core.net.ConnectionConfig;

import lynx.stock.chat.vm.AbstractResourceViewModel_MembersInjector;
import lynx.stock.chat.vm.profile.CutesyTextProvider;

public final class ChangeGroupPhotoActionItemViewModel_MembersInjector implements MembersInjector<ChangePhotoVm> {
   /**
    * The providers are kept for the injector's lifetime and asked again on every injectMembers
    * call, so values are taken at injection time, not at construction.
    */
   private final Provider<Resources> resourcesProvider;
   private final Provider<CutesyTextProvider> photoActionProvider;
   private final Provider<ConnectionConfig> xmppClientProvider;
   private final Provider<KeyValueStore> userStoreProvider;
   private final Provider<UserStore> chatServiceProvider;
   private final Provider<RosterStore> accountServiceProvider;
   private final Provider<LocalStorage> contactServiceProvider;
   private final Provider<GroupOperations> domainActionsProvider;

   @Override
   public void injectMembers(ChangePhotoVm instance) {
      // A null target fails at once with a NullPointerException, before any provider is read or
      // any field is set.
      if(instance == null) {
         throw new NullPointerException("Cannot inject members into a null reference");
      } else {
         // Resources go in through the base-class injector first, so the inherited part is filled
         // before the subclass fields below.
         AbstractResourceViewModel_MembersInjector.injectResources(instance, this.resourcesProvider);
         // The get() calls run in the order written. Whether two injections receive the same
         // object depends on how each provider is scoped, which this class does not decide.
         instance.errorProvider_ = this.photoActionProvider.get();
         instance.networkClient_ = this.xmppClientProvider.get();
         instance.conversationStore_ = this.userStoreProvider.get();
         instance.profileStore_ = this.chatServiceProvider.get();
         instance.avatarUploader_ = this.accountServiceProvider.get();
         instance.roomService_ = this.contactServiceProvider.get();
         instance.avatarService_ = this.domainActionsProvider.get();
      }
   }

   private ChangeGroupPhotoActionItemViewModel_MembersInjector(Provider<Resources> resourcesProvider, Provider<CutesyTextProvider> photoActionProvider, Provider<ConnectionConfig> xmppClientProvider, Provider<KeyValueStore> userStoreProvider, Provider<UserStore> chatServiceProvider, Provider<RosterStore> accountServiceProvider, Provider<LocalStorage> contactServiceProvider, Provider<GroupOperations> domainActionsProvider) {
      // These asserts run only when Java assertions are enabled. With them off, a null provider is
      // stored and only fails later, as a NullPointerException at its get() in injectMembers.
      assert resourcesProvider != null;

      this.resourcesProvider = resourcesProvider;
      assert photoActionProvider != null;

      this.photoActionProvider = photoActionProvider;
      assert xmppClientProvider != null;

      this.xmppClientProvider = xmppClientProvider;
      assert userStoreProvider != null;

      this.userStoreProvider = userStoreProvider;
      assert chatServiceProvider != null;

      this.chatServiceProvider = chatServiceProvider;
      assert accountServiceProvider != null;

      this.accountServiceProvider = accountServiceProvider;
      assert contactServiceProvider != null;

      this.contactServiceProvider = contactServiceProvider;
      assert domainActionsProvider != null;

      this.domainActionsProvider = domainActionsProvider;
   }

   /**
    * The constructor is private, so this static factory is how the injector is obtained; its
    * arguments pass straight through in the same order.
    */
   public static MembersInjector<ChangePhotoVm> create(Provider<Resources> resourcesProvider, Provider<CutesyTextProvider> photoActionProvider, Provider<ConnectionConfig> xmppClientProvider, Provider<KeyValueStore> userStoreProvider, Provider<UserStore> chatServiceProvider, Provider<RosterStore> accountServiceProvider, Provider<LocalStorage> contactServiceProvider, Provider<GroupOperations> domainActionsProvider) {
      return new ChangeGroupPhotoActionItemViewModel_MembersInjector(resourcesProvider, photoActionProvider, xmppClientProvider, userStoreProvider, chatServiceProvider, accountServiceProvider, contactServiceProvider, domainActionsProvider);
   }
}
