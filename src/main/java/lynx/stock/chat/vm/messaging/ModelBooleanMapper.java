package lynx.stock.chat.vm.messaging;

import rx.functions.Func1;

/**
 * One instance per view model. Each Boolean goes to isTrueWhileBound together with that model.
 */
final class ModelBooleanMapper implements Func1 {
  private final AbstractMessageViewModel model;

  private ModelBooleanMapper(AbstractMessageViewModel model) {
    this.model = model;
  }

  public static Func1 create(AbstractMessageViewModel model) {
    return new ModelBooleanMapper(model);
  }

  @Override
  public Object call(Object flag) {
    return AbstractMessageViewModel.isTrueWhileBound(model, (Boolean) flag);
  }
}
