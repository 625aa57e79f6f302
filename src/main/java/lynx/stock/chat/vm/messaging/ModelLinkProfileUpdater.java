package lynx.stock.chat.vm.messaging;

/**
 * Captures a model, contact, message list and group at creation. run() forwards all four to
 * updateMetadata in that order, without reading them again.
 */
final class ModelLinkProfileUpdater implements Runnable {
  private final AbstractMessageViewModel model;

  private final kik.core.datatypes.Contact contact;

  private final kik.core.datatypes.MessageList messageList;

  private final kik.core.datatypes.Group group;

  private ModelLinkProfileUpdater(
      AbstractMessageViewModel model,
       kik.core.datatypes.Contact contact,
       kik.core.datatypes.MessageList messageList,
      kik.core.datatypes.Group group) {
    this.model = model;
    this.contact = contact;
    this.messageList = messageList;
    this.group = group;
  }

  public static Runnable create(
      AbstractMessageViewModel model,
      kik.core.datatypes.Contact contact,
      kik.core.datatypes.MessageList messageList,
      kik.core.datatypes.Group group) {
    return new ModelLinkProfileUpdater(model, contact, messageList, group);
  }

  @Override
  public void run() {
    AbstractMessageViewModel.updateMetadata(model, contact, messageList, group);
  }
}
