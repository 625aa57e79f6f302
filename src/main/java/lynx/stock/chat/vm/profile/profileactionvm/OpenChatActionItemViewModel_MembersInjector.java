/*
 * Fills an OpenChatActionItemViewModel. The only dependency is resources, which is handed straight
 * to the base-class injector; no subclass field is set here.
 */
package lynx.stock.chat.vm.profile.profileactionvm;

import android.content.res.Resources;

import javax.inject.Provider;

import dagger.MembersInjector;

import lynx.stock.chat.vm.AbstractResourceViewModel_MembersInjector;

public final class OpenChatActionItemViewModel_MembersInjector implements MembersInjector<OpenChatActionItemViewModel> {
   private final Provider<Resources> resourcesProvider;

   @Override
   public void injectMembers(OpenChatActionItemViewModel instance) {
      // A null target throws a NullPointerException before the base-class injector is called.
      if(instance == null) {
         throw new NullPointerException("Cannot inject members into a null reference");
      } else {
         AbstractResourceViewModel_MembersInjector.injectResources(instance, this.resourcesProvider);
      }
   }

   private OpenChatActionItemViewModel_MembersInjector(Provider<Resources> resourcesProvider) {
      // This check only runs when assertions are enabled; a null provider would otherwise reach
      // the base-class injector unchecked.
      assert resourcesProvider != null;

      this.resourcesProvider = resourcesProvider;
   }

   /**
    * The public way to build this injector, since the constructor is private.
    */
   public static MembersInjector<OpenChatActionItemViewModel> create(Provider<Resources> resourcesProvider) {
      return new OpenChatActionItemViewModel_MembersInjector(resourcesProvider);
   }
}
