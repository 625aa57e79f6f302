package lynx.stock.chat.vm.messaging;

/**
 * Takes group, then contact, then text. ModelContactGroupUpdater takes contact before group, so
 * the two are easy to mix up when wiring.
 */
final class ModelMessageLinkUpdater implements Runnable {
  private final AbstractMessageViewModel model;

  private final kik.core.datatypes.Group group;

  private final kik.core.datatypes.Contact contact;

  private final String text;

  private ModelMessageLinkUpdater(
      AbstractMessageViewModel model,
       kik.core.datatypes.Group group,
       kik.core.datatypes.Contact contact,
      String text) {
    this.model = model;
    this.group = group;
    this.contact = contact;
    this.text = text;
  }

  public static Runnable create(
      AbstractMessageViewModel model,
      kik.core.datatypes.Group group,
      kik.core.datatypes.Contact contact,
      String text) {
    return new ModelMessageLinkUpdater(model, group, contact, text);
  }

  @Override
  public void run() {
    AbstractMessageViewModel.updateMetadata(model, group, contact, text);
  }
}
