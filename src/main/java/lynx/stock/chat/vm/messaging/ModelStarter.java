/*
 * Wraps one view model in a Runnable whose run() calls notifyChanged on it, and holds the model
 * strongly until the Runnable is discarded.
 */
package lynx.stock.chat.vm.messaging;

final class ModelStarter implements Runnable {
  private final AbstractMessageViewModel model;

  private ModelStarter(AbstractMessageViewModel model) {
    this.model = model;
  }

  public static Runnable create(AbstractMessageViewModel model) {
    return new ModelStarter(model);
  }

  @Override
  public void run() {
    model.notifyChanged();
  }
}
