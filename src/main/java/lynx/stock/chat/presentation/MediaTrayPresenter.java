package lynx.stock.chat.presentation;

import kik.core.datatypes.messageExtensions.ContentMessage;

/**
 * The media tray of the chat composer as message and sticker view models see it: they hand it the
 * content message a user picked, to be attached to the message being written.
 */
public interface MediaTrayPresenter
{
	void handleContentMessage(ContentMessage message);
}
