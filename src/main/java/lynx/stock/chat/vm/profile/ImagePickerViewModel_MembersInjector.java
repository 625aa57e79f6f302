/*
 * Injects only the Resources field of a PictureProfileViewModel, taking a fresh value from the one
 * provider on each injectMembers call.
 */
package lynx.stock.chat.vm.profile;

import android.content.res.Resources;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class ImagePickerViewModel_MembersInjector
    implements MembersInjector<PictureProfileViewModel> {
  public static MembersInjector<PictureProfileViewModel> create(Provider<Resources> resourcesProvider){

    
    return new ImagePickerViewModel_MembersInjector(resourcesProvider);
  }

  @Override
  public void injectMembers(PictureProfileViewModel instance) {
  if (instance == null) {
    throw new NullPointerException("Cannot inject members into a null reference");
  }
    // Unlike the other view model injectors, this one assigns resources directly instead of
    // calling the shared resource helper.
    instance.resources = resourcesProvider.get();
  }
  
  private ImagePickerViewModel_MembersInjector(Provider<Resources> resourcesProvider) {  
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
  }
  
  private final Provider<Resources> resourcesProvider;
  

}
