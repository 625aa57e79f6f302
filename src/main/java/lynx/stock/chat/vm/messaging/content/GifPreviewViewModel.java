package lynx.stock.chat.vm.messaging.content;

import kik.core.datatypes.messageExtensions.ContentMessage;

import lynx.stock.chat.vm.messaging.GifMessageViewModel;

import rx.d_2;

/**
 * Preview variant of a GIF message, built with null dependencies and constant streams, and never
 * clickable.
 */
public final class GifPreviewViewModel extends GifMessageViewModel
{
    public GifPreviewViewModel(ContentMessage message)
    {
        super(null, null,  d_2.c(),
                d_2.b(null), d_2.b(null),  d_2.b(null),
                 d_2.b(false));
        // Assigned after super, so getContentMessage returns null while the superclass constructor
        // runs.
        this.message = message;
    }

    @Override protected ContentMessage getContentMessage()
    {
        return message;
    }

    @Override public d_2<Boolean> observeClickable()
    {
        return d_2.b(false);
    }

    private final  ContentMessage message;
}
