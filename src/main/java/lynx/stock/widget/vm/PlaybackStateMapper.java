/*
 * Maps each playback state to an observable of positions, which the view model flattens into its
 * position subject.
 */
package lynx.stock.widget.vm;

import rx.Observable;
import rx.functions.Func1;

import java.util.concurrent.TimeUnit;

final class PlaybackStateMapper implements Func1 {
    private final VoicePlayerViewModel viewModel;

    private PlaybackStateMapper(VoicePlayerViewModel model) {
        this.viewModel = model;
    }

    public static Func1 create(VoicePlayerViewModel model) {
        return new PlaybackStateMapper(model);
    }

    @Override
    public final Object call(Object x) {
        Observable positionFetcher;
        IVoicePlayerViewModel.AudioPlayerState state = (IVoicePlayerViewModel.AudioPlayerState)x;
        switch (state) {
            case PLAYING: {
                // While playing, reads the player about every 16.667 ms (about 60 times a second).
                // takeUntil ends the stream on the first tick after the state leaves PLAYING, but
                // still emits that tick, so PlayingFilter drops it. distinctUntilChanged skips
                // positions that repeat.
                positionFetcher = Observable.interval(16667L, TimeUnit.MICROSECONDS).map(PositionSupplier.create(this.viewModel)).takeUntil(NotPlayingFilter.create(this.viewModel)).filter(PlayingFilter.create(this.viewModel)).distinctUntilChanged();
                break;
            }
            case PAUSED: {
                // Paused: a single snapshot of where playback stopped.
                positionFetcher = Observable.just(this.viewModel.player.getPosition());
                break;
            }
            default: {
                // READY and LOADING give position 0, which TimeTextMapper shows as the full
                // duration.
                positionFetcher = Observable.just(0);
                break;
            }
        }

        return positionFetcher;
    }
}
