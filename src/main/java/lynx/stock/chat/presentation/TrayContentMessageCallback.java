package lynx.stock.chat.presentation;

import kik.core.datatypes.messageExtensions.ContentMessage;
import rx.functions.Action1;

/**
 * Casts each emitted item to ContentMessage and hands it to attachEmittedContent. Any other item type
 * throws ClassCastException.
 */
final class TrayContentMessageCallback implements Action1
{
    private final MediaTrayPresenterImpl presenter;

    private TrayContentMessageCallback(MediaTrayPresenterImpl presenter)
    {
        this.presenter = presenter;
    }

    public static Action1 create(MediaTrayPresenterImpl presenter)
    {
        return new TrayContentMessageCallback(presenter);
    }

    @Override
    public final void call(Object message)
    {
        MediaTrayPresenterImpl.attachEmittedContent(presenter, (ContentMessage) message);
    }
}
