package lynx.stock.chat.presentation;

import kik.core.datatypes.messageExtensions.ContentMessage;
import rx.functions.Action1;

/**
 * Casts each emitted item to ContentMessage and hands it to attachContentAndCloseTray. Any other item type
 * throws ClassCastException.
 */
final class TrayContentMessageHandler implements Action1
{
    private final MediaTrayPresenterImpl presenter;

    private TrayContentMessageHandler(MediaTrayPresenterImpl presenter)
    {
        this.presenter = presenter;
    }

    public static Action1 create(MediaTrayPresenterImpl presenter)
    {
        return new TrayContentMessageHandler(presenter);
    }

    @Override
    public final void call(Object message)
    {
        MediaTrayPresenterImpl.attachContentAndCloseTray(presenter, (ContentMessage) message);
    }
}
