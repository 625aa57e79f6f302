/*
 * Dagger members injector that fills MessageTextView's injected CharSequenceFormatter field from a
 * provider; create is the factory used to build it.
 */
package lynx.stock.widget;

import dagger.MembersInjector;

import javax.inject.Provider;

import lynx.stock.markup.CharSequenceFormatter;

public final class MessageTextView_MembersInjector implements MembersInjector<MessageTextView> {
  private final Provider<CharSequenceFormatter> componentProvider;

  private MessageTextView_MembersInjector(Provider<CharSequenceFormatter> componentProvider) {  
    assert componentProvider != null;
    this.componentProvider = componentProvider;
  }

  @Override
  public void injectMembers(MessageTextView instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is called on every injection, so whether views share a formatter depends on
    // that provider.
    instance.component = componentProvider.get();
  }

  public static MembersInjector<MessageTextView> create(Provider<CharSequenceFormatter> componentProvider) {    
    return new MessageTextView_MembersInjector(componentProvider);
  }
}
