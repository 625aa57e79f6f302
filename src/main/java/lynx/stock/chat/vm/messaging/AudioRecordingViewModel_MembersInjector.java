/*
 * Dagger members injector for AudioRecordingViewModel that sets four fields (recorder,
 * effectManager, effectPreviewer and reporter), each from its own provider. create forwards to a
 * private constructor that asserts and stores the providers, and injectMembers reads each one once
 * per call.
 */
package lynx.stock.chat.vm.messaging;

import com.elrorel.kik.analytics.IReporter;

import dagger.MembersInjector;

import javax.inject.Provider;

import lynx.stock.voice.EffectPreviewPlayer;
import lynx.stock.voice.VoiceMessageCache;
import lynx.stock.voice.VoiceRecorder;

/**
 * playerProvider yields the VoiceMessageCache and feeds effectManager; effectsProvider feeds
 * effectPreviewer.
 */
public final class AudioRecordingViewModel_MembersInjector implements MembersInjector<AudioRecordingViewModel> {
    /**
     * These providers are held for the life of the injector, and each injection asks every
     * provider again.
     */
    private final Provider<VoiceRecorder> recorderProvider;
    private final Provider<VoiceMessageCache> playerProvider;
    private final Provider<EffectPreviewPlayer> effectsProvider;
    private final Provider<IReporter> reporterProvider;
    
    /**
     * Parameters are ordered recorder, cache, preview player, reporter, matching the constructor.
     */
    public static MembersInjector<AudioRecordingViewModel> create(final Provider<VoiceRecorder> recorderProvider, final Provider<VoiceMessageCache> playerProvider, final Provider<EffectPreviewPlayer> effectsProvider, final Provider<IReporter> reporterProvider) {
        return new AudioRecordingViewModel_MembersInjector(recorderProvider, playerProvider, effectsProvider, reporterProvider);
    }
    
    @Override
    public void injectMembers(final AudioRecordingViewModel audioRecordingViewModel) {
        if (audioRecordingViewModel == null) {
            // This throws before any provider is read.
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        audioRecordingViewModel.recorder = this.recorderProvider.get();
        // effectManager must have a type that a VoiceMessageCache can be assigned to, because that
        // is what playerProvider yields.
        audioRecordingViewModel.effectManager = this.playerProvider.get();
        audioRecordingViewModel.effectPreviewer = this.effectsProvider.get();
        audioRecordingViewModel.reporter = this.reporterProvider.get();
    }
    
    private AudioRecordingViewModel_MembersInjector(final Provider<VoiceRecorder> recorderProvider, final Provider<VoiceMessageCache> playerProvider, final Provider<EffectPreviewPlayer> effectsProvider, final Provider<IReporter> reporterProvider) {
        // These assertions run only when enabled; otherwise a null provider is caught only at
        // get().
        assert recorderProvider != null;
        this.recorderProvider = recorderProvider;
        assert playerProvider != null;
        this.playerProvider = playerProvider;
        assert effectsProvider != null;
        this.effectsProvider = effectsProvider;
        assert reporterProvider != null;
        this.reporterProvider = reporterProvider;
    }
}
