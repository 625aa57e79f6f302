/*
 * Dagger member injector that copies an IReporter from its provider into
 * AudioMicLayoutView.reporter; create builds one injector per provider.
 */
package lynx.stock.widget;

import com.elrorel.kik.analytics.IReporter;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class AudioMicLayoutView_MembersInjector implements MembersInjector<AudioMicLayoutView> {
  private final Provider<IReporter> reporterProvider;

  private AudioMicLayoutView_MembersInjector(Provider<IReporter> reporterProvider) {  
    assert reporterProvider != null;
    this.reporterProvider = reporterProvider;
  }

  @Override
  public void injectMembers(AudioMicLayoutView instance) {  
    // A null view fails fast with NullPointerException, and each injection asks the provider
    // again.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.reporter = reporterProvider.get();
  }

  public static MembersInjector<AudioMicLayoutView> create(Provider<IReporter> reporterProvider) {      
    return new AudioMicLayoutView_MembersInjector(reporterProvider);
  }
}
