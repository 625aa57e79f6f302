package lynx.stock.chat.vm.messaging;

/**
 * Has the same captured fields as ModelLinkUpdater and forwards to the same
 * updateSenderPreferringFirst. The contacts keep the order given to create().
 */
final class ModelLinkPairUpdater implements Runnable {
  private final AbstractMessageViewModel model;

  private final kik.core.datatypes.Contact first;

  private final kik.core.datatypes.Contact second;

  private ModelLinkPairUpdater(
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
    return new ModelLinkPairUpdater(model, first, second);
  }

  @Override
  public void run() {
    AbstractMessageViewModel.updateSenderPreferringFirst(model, first, second);
  }
}
