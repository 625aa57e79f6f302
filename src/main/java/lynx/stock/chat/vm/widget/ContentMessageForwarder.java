package lynx.stock.chat.vm.widget;

import kik.core.datatypes.messageExtensions.ContentMessage;
import kik.core.interfaces.ContentMessageListener;

// Forwards content messages to the media tray of the owning view model, if it has one.

final class ContentMessageForwarder implements ContentMessageListener {
  private final ResponseStickerListViewModel owner;

  private ContentMessageForwarder(ResponseStickerListViewModel owner) {
    this.owner = owner;
  }

  public static ContentMessageListener create(ResponseStickerListViewModel owner) {
    return new ContentMessageForwarder(owner);
  }

  @Override
  public void onContentMessage(final ContentMessage message) {

    // The media tray is read on each message, so a presenter set later still receives messages.
    // While it is null, messages are dropped.
    if(this.owner.mediaTray != null)
    {
      this.owner.mediaTray.handleContentMessage(message);
    }
  }
}
