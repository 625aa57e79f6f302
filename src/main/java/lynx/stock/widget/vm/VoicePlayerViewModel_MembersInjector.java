/*
 * Dagger members injector that sets VoicePlayerViewModel's reporter and player fields from two
 * providers. Each injectMembers call asks the providers again, so whether instances are shared
 * depends on how the providers are scoped.
 */
package lynx.stock.widget.vm;

import com.elrorel.kik.analytics.IReporter;

import dagger.MembersInjector;

import javax.inject.Provider;

import lynx.stock.voice.MediaPlayerController;

public final class VoicePlayerViewModel_MembersInjector implements MembersInjector<VoicePlayerViewModel> {
  private final Provider<IReporter> reporterProvider;
  private final Provider<MediaPlayerController> playerProvider;

  private VoicePlayerViewModel_MembersInjector(
      Provider<IReporter> reporterProvider, Provider<MediaPlayerController> playerProvider) {  
    // These asserts take effect only when assertions are enabled; otherwise null providers are
    // stored as they are.
    assert reporterProvider != null;
    this.reporterProvider = reporterProvider;  
    assert playerProvider != null;
    this.playerProvider = playerProvider;
  }

  @Override
  public void injectMembers(VoicePlayerViewModel instance) {  
    // A null target fails at once with a NullPointerException and no field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.reporter = reporterProvider.get();
    instance.player = playerProvider.get();
  }

  public static MembersInjector<VoicePlayerViewModel> create(
      Provider<IReporter> reporterProvider, Provider<MediaPlayerController> playerProvider) {  
    return new VoicePlayerViewModel_MembersInjector(reporterProvider, playerProvider);
  }
}
