package kik.core.interfaces;

import kik.core.datatypes.messageExtensions.ContentMessage;

/**
 * Receives a content message picked in a tray.
 */
public interface ContentMessageListener {
    void onContentMessage(ContentMessage message);
}
