/*
 * Adapts the static isAtOrAfter to RxJava's untyped Func3 for one view model. Each call casts its
 * arguments to Long, Boolean and Message, in that order, and passes them along with the model.
 */
package lynx.stock.chat.vm.messaging;

import kik.core.datatypes.Message;

import rx.functions.Func3;

final class ModelLongBooleanMessageMapper implements Func3 {
  private final AbstractMessageViewModel model;

  private ModelLongBooleanMessageMapper(AbstractMessageViewModel model) {
    this.model = model;
  }

  public static Func3 create(AbstractMessageViewModel model) {
    return new ModelLongBooleanMessageMapper(model);
  }

  @Override
  public Object call(Object timestamp, Object enabled, Object message) {
    return AbstractMessageViewModel.isAtOrAfter(model, (Long) timestamp, (Boolean) enabled, (Message) message);
  }
}
