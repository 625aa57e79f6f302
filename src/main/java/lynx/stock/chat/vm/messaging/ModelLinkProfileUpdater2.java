package lynx.stock.chat.vm.messaging;

/**
 * Takes contact before group, unlike ModelMessageLinkUpdater. run() forwards both to access$16000
 * together with the model.
 */
final class ModelLinkProfileUpdater2 implements Runnable {
  private final AbstractMessageViewModel model;

  private final kik.core.datatypes.Contact contact;

  private final kik.core.datatypes.Group group;

  private ModelLinkProfileUpdater2(
      AbstractMessageViewModel model,
       kik.core.datatypes.Contact contact,
      kik.core.datatypes.Group group) {
    this.model = model;
    this.contact = contact;
    this.group = group;
  }

  public static Runnable create(
      AbstractMessageViewModel model,
      kik.core.datatypes.Contact contact,
      kik.core.datatypes.Group group) {
    return new ModelLinkProfileUpdater2(model, contact, group);
  }

  @Override
  public void run() {
    AbstractMessageViewModel.access$16000(model, contact, group);
  }
}
