/*
 * Pairs a ContentMessage with a text string for binding.
 */
package lynx.stock.chat.vm;

import kik.core.datatypes.messageExtensions.ContentMessage;

public interface MessageItem {
    ContentMessage getMessage();
    String getText();
}
