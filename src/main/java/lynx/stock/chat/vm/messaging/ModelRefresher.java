package lynx.stock.chat.vm.messaging;

/**
 * Deferred call to access$18700 that holds a strong reference to the model until it runs.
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
    AbstractMessageViewModel.access$18700(model);
  }
}
