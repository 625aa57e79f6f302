/*
 * MessageItem pairing one ContentEntry with its owning view model: getText reads the entry, while
 * getMessage asks the view model on each call and so returns its current content message.
 */
package lynx.stock.chat.vm.messaging;

import kik.core.datatypes.ContentEntry;
import kik.core.datatypes.messageExtensions.ContentMessage;

import lynx.stock.chat.vm.MessageItem;

final class ContentMessageItem implements MessageItem {

  final ContentMessageViewModel outer;

  final ContentEntry item;

  ContentMessageItem(ContentMessageViewModel outer,
      ContentEntry item) {
    this.outer = outer;
    this.item = item;
  }

  @Override
  public final ContentMessage getMessage() {
    return outer.getContentMessage();
  }

  @Override
  public final String getText() {
    return item.getText();
  }
}
