package lynx.stock.chat.vm.messaging;

import kik.core.datatypes.Message;

import rx.functions.Func1;

/**
 * Bound to one view model, and forwards each Message to isGroupedWithMessage together with it.
 */
final class ModelMessageMapper implements Func1 {
  private final AbstractMessageViewModel model;

  private ModelMessageMapper(AbstractMessageViewModel model) {
    this.model = model;
  }

  public static Func1 create(AbstractMessageViewModel model) {
    return new ModelMessageMapper(model);
  }

  @Override
  public Object call(Object message) {
    return AbstractMessageViewModel.isGroupedWithMessage(model, (Message) message);
  }
}
