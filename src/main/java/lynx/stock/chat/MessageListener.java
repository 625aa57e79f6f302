/*
 * Receives a plain Message, or a Message together with its ContentMessage and a text string.
 */
package lynx.stock.chat;

import kik.core.datatypes.Message;
import kik.core.datatypes.messageExtensions.ContentMessage;

public interface MessageListener
{
	public void onMessage(Message message);

	public void onContentMessage(Message message, ContentMessage contentMessage, String text);
}
