/*
 * Non-clickable preview of a GIF content message. It gives the parent fixed placeholder streams,
 * keeps the message in its own field and returns it from getContentMessage.
 */
package lynx.stock.chat.vm.messaging.content;

import kik.core.datatypes.messageExtensions.ContentMessage;

import lynx.stock.chat.vm.messaging.GifMessageViewModel;

import rx.Observable;

public final class GifPreviewViewModel extends GifMessageViewModel
{
    public GifPreviewViewModel(ContentMessage message)
    {
        super(null, null,  Observable.empty(),
                Observable.just(null), Observable.just(null),  Observable.just(null),
                 Observable.just(false));
        // Assigned after super returns, so getContentMessage returns null during superclass
        // construction.
        this.message = message;
    }

    @Override protected ContentMessage getContentMessage()
    {
        return message;
    }

    @Override public Observable<Boolean> observeClickable()
    {
        return Observable.just(false);
    }

    private final  ContentMessage message;
}
