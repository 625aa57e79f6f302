/*
 * ItemMetadata for one content message: the title is read from the owning view model on each call,
 * the subtitle from the message itself, and getCount reports 0.
 */
package lynx.stock.chat.vm.messaging;

import kik.core.datatypes.messageExtensions.ContentMessage;

import lynx.stock.chat.vm.ItemMetadata;

final class ContentItemMetadata implements ItemMetadata {

  final ContentMessageViewModel outer;
  final ContentMessage message;

  ContentItemMetadata(ContentMessageViewModel outer,
      ContentMessage message) {
    this.outer = outer;
    this.message = message;
  }

  @Override
  public final String getTitle() {
    return outer.getTitleText();
  }

  @Override
  public final String getSubtitle() {
    return message.getSubtitle();
  }

  @Override
  public final int getCount() {
    return 0;
  }
}
