/*
 * Stateless shared Func2 that casts its two arguments to a ContentAttachState and a
 * MediaTrayPresenterImpl.TrayState and returns isAttachStripShown for them. An argument of any
 * other type throws ClassCastException.
 */
package lynx.stock.chat.presentation;

import kik.core.content.ContentAttachState;

final class ContentAttachStateCombiner implements rx.functions.Func2
{
    private static final ContentAttachStateCombiner INSTANCE;
    static
    {
        INSTANCE = new ContentAttachStateCombiner();
    }

    private ContentAttachStateCombiner()
    {
    }

    public static rx.functions.Func2 get()
    {
        return INSTANCE;
    }

    @Override
    public final Object call(Object attachState, Object trayState)
    {
        return MediaTrayPresenterImpl.isAttachStripShown((ContentAttachState) attachState, (MediaTrayPresenterImpl.TrayState) trayState);
    }
}
