/*
 * Fills a PicturePickerFragment from two providers. The local storage field of the scoped dialog
 * fragment base is set through that base's helper, and the fragment's own KeyValueStore field is
 * set directly.
 */
package lynx.stock.chat.vm.profile;

import javax.inject.Provider;

import kik.core.interfaces.KeyValueStore;
import kik.core.interfaces.LocalStorage;

import lynx.stock.chat.fragment.KikScopedDialogFragment_MembersInjector;

import dagger.MembersInjector;

public final class PicturePickerFragment_MembersInjector
    implements MembersInjector<PicturePickerFragment> {
  public static MembersInjector<PicturePickerFragment> create(Provider<LocalStorage> localStorageProvider, Provider<KeyValueStore> keyValueStoreProvider){

    
    return new PicturePickerFragment_MembersInjector(localStorageProvider, keyValueStoreProvider);
  }

  @Override
  public void injectMembers(PicturePickerFragment instance) {
  if (instance == null) {
    throw new NullPointerException("Cannot inject members into a null reference");
  }
    // The base helper owns the local storage field, so it is injected before the subclass field.
    KikScopedDialogFragment_MembersInjector.injectLocalStorage(instance, localStorageProvider);
    // cardPickerService is the KeyValueStore the fragment passes to ProfilePicturePicker when
    // handling a picked picture.
    instance.cardPickerService = keyValueStoreProvider.get();
  }
  
  /**
   * The asserts run only when assertions are enabled. They guard nothing in a normal build, where
   * a null provider fails later in injectMembers.
   */
  private PicturePickerFragment_MembersInjector(Provider<LocalStorage> localStorageProvider, Provider<KeyValueStore> keyValueStoreProvider) {  
    assert localStorageProvider != null;
    this.localStorageProvider = localStorageProvider;
    assert keyValueStoreProvider != null;
    this.keyValueStoreProvider = keyValueStoreProvider;
  }
  
  private final Provider<LocalStorage> localStorageProvider;
  private final Provider<KeyValueStore> keyValueStoreProvider;
  

}
