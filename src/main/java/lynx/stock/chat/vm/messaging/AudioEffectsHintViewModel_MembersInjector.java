/*
 * Dagger members injector that sets the reporter and settings fields of
 * AudioEffectsTooltipViewModel from two providers.
 */
package lynx.stock.chat.vm.messaging;

import com.elrorel.kik.analytics.IReporter;

import dagger.MembersInjector;

import javax.inject.Provider;

import kik.core.interfaces.LocalStorage;

/**
 * Despite the hint name, the type argument is AudioEffectsTooltipViewModel, the only type this
 * injector accepts.
 */
public final class AudioEffectsHintViewModel_MembersInjector implements MembersInjector<AudioEffectsTooltipViewModel> {
    private final Provider<IReporter> reporterProvider;
    private final Provider<LocalStorage> settingsProvider;
    
    /**
     * This is the sole entry point, since the constructor is private. The reporter comes first,
     * then settings, and the two parameters have different types.
     */
    public static MembersInjector<AudioEffectsTooltipViewModel> create(final Provider<IReporter> reporterProvider, final Provider<LocalStorage> settingsProvider) {
        return new AudioEffectsHintViewModel_MembersInjector(reporterProvider, settingsProvider);
    }
    
    @Override
    public void injectMembers(final AudioEffectsTooltipViewModel audioEffectsTooltipViewModel) {
        // A null target is rejected before either provider is read.
        if (audioEffectsTooltipViewModel == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        audioEffectsTooltipViewModel.reporter = this.reporterProvider.get();
        audioEffectsTooltipViewModel.settings = this.settingsProvider.get();
    }
    
    private AudioEffectsHintViewModel_MembersInjector(final Provider<IReporter> reporterProvider, final Provider<LocalStorage> settingsProvider) {
        // These null checks hold only when assertions are enabled; otherwise a null provider fails
        // at get() during injection.
        assert reporterProvider != null;
        this.reporterProvider = reporterProvider;
        assert settingsProvider != null;
        this.settingsProvider = settingsProvider;
    }
}
