/*
 * Adapts a ContentMessageListener callback into a presenter call that also carries a position and
 * a ScreenController, both fixed at creation through create. Each delivered message leads to one
 * attachContentAndCloseSource call with those same two values. So one instance serves one position
 * and source, and a different pair needs a new instance.
 */
package lynx.stock.chat.presentation;

import com.fenterex.ui.callbacks.ScreenController;

import kik.core.datatypes.messageExtensions.ContentMessage;
import kik.core.interfaces.ContentMessageListener;

/**
 * Listener that forwards each content message to attachContentAndCloseSource, along with the position and
 * ScreenController captured at creation.
 */
final class MessageCallback implements ContentMessageListener
{
    private final MediaTrayPresenterImpl presenter;
    private final int position;
    private final ScreenController source;

    private MessageCallback(final MediaTrayPresenterImpl presenter, final int position, final ScreenController source)
    {
        this.presenter = presenter;
        this.position = position;
        this.source = source;
    }

    public static ContentMessageListener create(final MediaTrayPresenterImpl presenter, final int position, final ScreenController source)
    {
        return new MessageCallback(presenter, position, source);
    }

    @Override
    public final void onContentMessage(final ContentMessage message)
    {
        MediaTrayPresenterImpl.attachContentAndCloseSource(presenter, position, source, message);
    }
}
