package lynx.stock.chat.vm.messaging;

/**
 * A third contact-pair runnable. Its fields match ModelLinkUpdater, but run() calls access$15700
 * instead.
 */
final class ModelLinkPairUpdater2 implements Runnable {
  private final AbstractMessageViewModel model;

  private final kik.core.datatypes.Contact first;

  private final kik.core.datatypes.Contact second;

  private ModelLinkPairUpdater2(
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
    return new ModelLinkPairUpdater2(model, first, second);
  }

  @Override
  public void run() {
    AbstractMessageViewModel.access$15700(model, first, second);
  }
}
