/*
 * Summary-providing item that exposes a message, its content part, extra key/value data and
 * whether it is outgoing.
 */
package lynx.stock.chat.vm;

import java.util.Map;

import kik.core.datatypes.Message;
import kik.core.datatypes.messageExtensions.ContentMessage;

public interface MessageExtrasItem extends SummaryProvider {
    ContentMessage getContentMessage();

    Map<String, Object> getExtras();

    Message getMessage();

    boolean isOutgoing();
}
