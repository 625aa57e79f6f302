package lynx.stock.chat.vm.messaging;

/**
 * Deferred call to refreshModel that holds a strong reference to the model until it runs.
 */
final class ModelRefresher implements Runnable {
  private final AbstractMessageViewModel model;

  private ModelRefresher(AbstractMessageViewModel model) {
    this.model = model;
  }

  public static Runnable create(AbstractMessageViewModel model) {
    return new ModelRefresher(model);
  }

  @Override
  public void run() {
    AbstractMessageViewModel.refreshModel(model);
  }
}
