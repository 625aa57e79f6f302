/*
 * Wraps a sticker pack id as an outgoing message-extras item: the id is both the content message
 * and the summary, the message is a text message created with null text, and the extras report the
 * store flag and the last-visit time.
 */
package lynx.stock.chat.vm.widget;

import java.util.HashMap;
import java.util.Map;

import kik.core.datatypes.Message;
import kik.core.datatypes.messageExtensions.ContentMessage;
import lynx.stock.chat.vm.MessageExtrasItem;

public final class StickerPackItem implements MessageExtrasItem {
  private String packId;
  private long lastVisited;

  private ContentMessage message;
  private Message packMessage;

  public StickerPackItem(final String packId, final long lastVisited) {
    this.packId = packId;
    this.message = new ContentMessage(this.packId);
    this.packMessage = Message.createText((String)null);
    this.lastVisited = lastVisited;
  }

  @Override
  public String getSummary() {
    return packId;
  }

  @Override
  public ContentMessage getContentMessage() {
    return message;
  }

  @Override
  public Message getMessage() {
    return packMessage;
  }

  @Override
  public Map<String, Object> getExtras() {
    // A new map is built on each call, so a caller may change it without affecting later results.
    final Map<String, Object> metricsMap = new HashMap<String, Object>();
    metricsMap.put("store", true);
    metricsMap.put("lastVisited", lastVisited);
    return metricsMap;  
  }

  @Override
  public boolean isOutgoing() {
    return true;
  }
}
