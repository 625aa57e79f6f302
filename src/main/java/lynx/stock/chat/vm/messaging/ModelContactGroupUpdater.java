/*
 * Defers one metadata update: create captures a message view model together with a contact and a
 * group, and run passes all three to AbstractMessageViewModel.updateMetadata. It can therefore be
 * handed to anything that takes a Runnable and run later with the values captured when create was
 * called.
 */
package lynx.stock.chat.vm.messaging;

/**
 * Takes contact before group, unlike ModelMessageLinkUpdater. run() forwards both to
 * updateMetadata together with the model.
 */
final class ModelContactGroupUpdater implements Runnable {
  private final AbstractMessageViewModel model;

  private final kik.core.datatypes.Contact contact;

  private final kik.core.datatypes.Group group;

  private ModelContactGroupUpdater(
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
    return new ModelContactGroupUpdater(model, contact, group);
  }

  @Override
  public void run() {
    AbstractMessageViewModel.updateMetadata(model, contact, group);
  }
}
