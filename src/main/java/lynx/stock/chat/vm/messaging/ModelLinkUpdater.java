package lynx.stock.chat.vm.messaging;

/**
 * Captures the model and two contacts at creation. run() passes these same references to
 * updateSenderPreferringFirst rather than looking them up again.
 */
final class ModelLinkUpdater implements Runnable {
  private final AbstractMessageViewModel model;

  private final kik.core.datatypes.Contact first;

  private final kik.core.datatypes.Contact second;

  private ModelLinkUpdater(
      AbstractMessageViewModel model,
       kik.core.datatypes.Contact first,
      kik.core.datatypes.Contact second) {
    this.model = model;
    this.first = first;
    this.second = second;
  }

  public static Runnable create(
      AbstractMessageViewModel model,
      kik.core.datatypes.Contact first,
      kik.core.datatypes.Contact second) {
    return new ModelLinkUpdater(model, first, second);
  }

  @Override
  public void run() {
    AbstractMessageViewModel.updateSenderPreferringFirst(model, first, second);
  }
}
