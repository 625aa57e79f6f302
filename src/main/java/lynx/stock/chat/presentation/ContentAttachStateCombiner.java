package lynx.stock.chat.presentation;

import kik.core.content.ContentAttachState;

/**
 * Holds no state, so one shared instance serves every caller. The first argument must be a
 * ContentAttachState and the second a TrayState.
 */
final class ContentAttachStateCombiner implements rx.functions.h
{
    private static final ContentAttachStateCombiner INSTANCE;
    static
    {
        INSTANCE = new ContentAttachStateCombiner();
    }

    private ContentAttachStateCombiner()
    {
    }

    public static rx.functions.h get()
    {
        return INSTANCE;
    }

    @Override
    public final Object a(Object attachState, Object trayState)
    {
        return MediaTrayPresenterImpl.access$16600((ContentAttachState) attachState, (MediaTrayPresenterImpl.TrayState) trayState);
    }
}
