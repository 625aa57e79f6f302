/*
 * Wraps VideoMessageViewModel.loadVideoFile as an Observable.OnSubscribe, capturing the view model
 * and the content message once, when create is called.
 */
package lynx.stock.chat.vm.messaging;

import kik.core.datatypes.messageExtensions.ContentMessage;

import rx.Observable;
import rx.Subscriber;

/** Loads a video message's file for each subscriber, from the cache or by downloading it. */
final class InsertMessageAction implements Observable.OnSubscribe<Object> {
    private final VideoMessageViewModel viewModel;
    private final ContentMessage message;

    private InsertMessageAction(VideoMessageViewModel viewModel, ContentMessage message) {
        this.viewModel = viewModel;
        this.message = message;
    }

    static InsertMessageAction create(VideoMessageViewModel viewModel, ContentMessage message) {
        return new InsertMessageAction(viewModel, message);
    }

    @Override
    public void call(Subscriber<? super Object> subscriber) {
        // Runs on every subscription with that subscriber, so two subscribers start two loads
        // unless the resulting Observable is shared or cached further along.
        VideoMessageViewModel.loadVideoFile(viewModel, message, subscriber);
    }
}
