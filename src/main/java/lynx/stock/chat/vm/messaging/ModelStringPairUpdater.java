/*
 * Packs a view model and two strings into a Runnable so that the static
 * setSenderNamePreferringFirst call can be queued and run later. All fields are final, so running
 * it again reuses the same values.
 */
package lynx.stock.chat.vm.messaging;

/**
 * Captures two strings at creation. run() passes them to setSenderNamePreferringFirst, first and
 * then second.
 */
final class ModelStringPairUpdater implements Runnable {
  /**
   * Held strongly, so the model stays reachable for as long as this Runnable is queued.
   */
  private final AbstractMessageViewModel model;

  private final String first;

  private final String second;

  private ModelStringPairUpdater(
      AbstractMessageViewModel model,
       String first,
      String second) {
    this.model = model;
    this.first = first;
    this.second = second;
  }

  public static Runnable create(
      AbstractMessageViewModel model,
      String first,
      String second) {
    return new ModelStringPairUpdater(model, first, second);
  }

  @Override
  public void run() {
    AbstractMessageViewModel.setSenderNamePreferringFirst(model, first, second);
  }
}
