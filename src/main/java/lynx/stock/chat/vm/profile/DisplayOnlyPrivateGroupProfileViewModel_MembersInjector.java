/*
 * Fills the injectable fields of a GroupInviteViewModel from a fixed set of providers. create
 * keeps the providers, and each injectMembers call pulls a value from every provider and assigns
 * it to a field. Resources go through the shared resource-view-model helper, and the remaining
 * fields are set directly. The mixpanel provider is read twice, feeding two fields.
 */
package lynx.stock.chat.vm.profile;

import android.content.res.Resources;
import android.graphics.Bitmap;

import com.fenterex.cache.KikVolleyImageLoader;
import com.fenterex.core.domain.groups.GroupLookup;
import com.fenterex.core.domain.users.UserController;
import com.fenterex.core.domain.users.UserDirectory;
import com.zenlafen.stock.Mixpanel;

import javax.inject.Provider;

import kik.core.interfaces.EventStreamSource;
import kik.core.interfaces.IConversation;
import kik.core.interfaces.StringStreamMapper;

import lynx.stock.chat.vm.AbstractResourceViewModel_MembersInjector;

import dagger.MembersInjector;

public final class DisplayOnlyPrivateGroupProfileViewModel_MembersInjector
    implements MembersInjector<GroupInviteViewModel> {
  /**
   * The parameter order must match the private constructor below, because the arguments are passed
   * through by position.
   */
  public static MembersInjector<GroupInviteViewModel> create(Provider<Resources> resourcesProvider, Provider<Mixpanel> mixpanelProvider, Provider<IConversation> conversationProvider, Provider<EventStreamSource<Bitmap>> imageEventsProvider, Provider<UserDirectory> userDirectoryProvider, Provider<UserController> userControllerProvider, Provider<GroupLookup> groupLookupProvider, Provider<StringStreamMapper<Bitmap>> bitmapCacheProvider, Provider<KikVolleyImageLoader> imageLoaderProvider){

    
    return new DisplayOnlyPrivateGroupProfileViewModel_MembersInjector(resourcesProvider, mixpanelProvider, conversationProvider, imageEventsProvider, userDirectoryProvider, userControllerProvider, groupLookupProvider, bitmapCacheProvider, imageLoaderProvider);
  }

  @Override
  public void injectMembers(GroupInviteViewModel instance) {
  // Fails fast on a null target, before any provider is touched.
  if (instance == null) {
    throw new NullPointerException("Cannot inject members into a null reference");
  }
    // Delegates resources to the base helper so the base view model's own rule for that field
    // applies.
    AbstractResourceViewModel_MembersInjector.injectResources(instance, resourcesProvider);
    instance.mixpanel = mixpanelProvider.get();
    instance.conversations = conversationProvider.get();
    instance.imageProvider = imageEventsProvider.get();
    instance.userDirectory = userDirectoryProvider.get();
    instance.userController = userControllerProvider.get();
    // The field named groupController receives the GroupLookup value.
    instance.groupController = groupLookupProvider.get();
    // A second get() on the same provider. Whether mixpanel and inviteAnalytics hold one object
    // depends on that provider's scope.
    instance.inviteAnalytics = mixpanelProvider.get();
    // bitmapCache takes the StringStreamMapper and contactImageLoader the image loader. Field
    // names do not follow provider types, so go by these assignments.
    instance.bitmapCache = bitmapCacheProvider.get();
    instance.contactImageLoader = imageLoaderProvider.get();
  }
  
  /**
   * The assert checks only run when Java assertions are enabled. Otherwise a null provider is
   * stored and only fails at injectMembers.
   */
  private DisplayOnlyPrivateGroupProfileViewModel_MembersInjector(Provider<Resources> resourcesProvider, Provider<Mixpanel> mixpanelProvider, Provider<IConversation> conversationProvider, Provider<EventStreamSource<Bitmap>> imageEventsProvider, Provider<UserDirectory> userDirectoryProvider, Provider<UserController> userControllerProvider, Provider<GroupLookup> groupLookupProvider, Provider<StringStreamMapper<Bitmap>> bitmapCacheProvider, Provider<KikVolleyImageLoader> imageLoaderProvider) {  
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
    assert mixpanelProvider != null;
    this.mixpanelProvider = mixpanelProvider;
    assert conversationProvider != null;
    this.conversationProvider = conversationProvider;
    assert imageEventsProvider != null;
    this.imageEventsProvider = imageEventsProvider;
    assert userDirectoryProvider != null;
    this.userDirectoryProvider = userDirectoryProvider;
    assert userControllerProvider != null;
    this.userControllerProvider = userControllerProvider;
    assert groupLookupProvider != null;
    this.groupLookupProvider = groupLookupProvider;
    assert bitmapCacheProvider != null;
    this.bitmapCacheProvider = bitmapCacheProvider;
    assert imageLoaderProvider != null;
    this.imageLoaderProvider = imageLoaderProvider;
  }
  
  /**
   * One provider per injected dependency. Each is held for the life of the injector and read on
   * every injectMembers call.
   */
  private final Provider<Resources> resourcesProvider;
  private final Provider<Mixpanel> mixpanelProvider;
  private final Provider<IConversation> conversationProvider;
  private final Provider<EventStreamSource<Bitmap>> imageEventsProvider;
  private final Provider<UserDirectory> userDirectoryProvider;
  private final Provider<UserController> userControllerProvider;
  private final Provider<GroupLookup> groupLookupProvider;
  private final Provider<StringStreamMapper<Bitmap>> bitmapCacheProvider;
  private final Provider<KikVolleyImageLoader> imageLoaderProvider;
  

}
