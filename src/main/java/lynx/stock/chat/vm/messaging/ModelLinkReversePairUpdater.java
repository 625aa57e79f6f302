/*
 * Defers one sender update over two contacts: create captures the model and both contacts in
 * order, and run passes them unchanged to AbstractMessageViewModel.updateSenderPreferringSecond,
 * so the order given to create is the order that method sees. The fields are final, so every run
 * uses the same three values.
 */
package lynx.stock.chat.vm.messaging;

/**
 * A third contact-pair runnable. Its fields match ModelLinkUpdater, but run() calls
 * updateSenderPreferringSecond instead.
 */
final class ModelLinkReversePairUpdater implements Runnable {
  private final AbstractMessageViewModel model;

  private final kik.core.datatypes.Contact first;

  private final kik.core.datatypes.Contact second;

  private ModelLinkReversePairUpdater(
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
    return new ModelLinkReversePairUpdater(model, first, second);
  }

  @Override
  public void run() {
    AbstractMessageViewModel.updateSenderPreferringSecond(model, first, second);
  }
}
