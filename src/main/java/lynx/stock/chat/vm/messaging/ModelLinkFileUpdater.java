package lynx.stock.chat.vm.messaging;

/**
 * Holds the model, a contact and a message list from creation time, and hands those same
 * references to updateMessage when run.
 */
final class ModelLinkFileUpdater implements Runnable {
  private final AbstractMessageViewModel model;

  private final kik.core.datatypes.Contact contact;

  private final kik.core.datatypes.MessageList messageList;

  private ModelLinkFileUpdater(
      AbstractMessageViewModel model,
       kik.core.datatypes.Contact contact,
      kik.core.datatypes.MessageList messageList) {
    this.model = model;
    this.contact = contact;
    this.messageList = messageList;
  }

  public static Runnable create(
      AbstractMessageViewModel model,
      kik.core.datatypes.Contact contact,
      kik.core.datatypes.MessageList messageList) {
    return new ModelLinkFileUpdater(model, contact, messageList);
  }

  @Override
  public void run() {
    AbstractMessageViewModel.updateMessage(model, contact, messageList);
  }
}
