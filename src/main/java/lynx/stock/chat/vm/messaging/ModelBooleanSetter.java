package lynx.stock.chat.vm.messaging;

import rx.functions.Func1;

/**
 * Same shape as ModelBooleanMapper but forwards to publishVisible. The argument must be a Boolean.
 */
final class ModelBooleanSetter implements Func1 {
  private final AbstractMessageViewModel model;

  private ModelBooleanSetter(AbstractMessageViewModel model) {
    this.model = model;
  }

  public static Func1 create(AbstractMessageViewModel model) {
    return new ModelBooleanSetter(model);
  }

  @Override
  public Object call(Object visible) {
    return AbstractMessageViewModel.publishVisible(model, (Boolean) visible);
  }
}
