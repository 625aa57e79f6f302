package lynx.stock.chat.vm.messaging;

import rx.functions.Func1;

final class ModelStringMapper implements Func1 {
  private final AbstractMessageViewModel model;

  private final String text;

  private ModelStringMapper(AbstractMessageViewModel model,  String text) {
    this.model = model;
    this.text = text;
  }

  public static Func1 create(AbstractMessageViewModel model,  String text) {
    return new ModelStringMapper(model, text);
  }

  @Override
  public Object call(Object ignored) {
    // The mapped value is ignored. Every call passes only the text captured at creation to
    // mapString.
    return AbstractMessageViewModel.mapString(model, text);
  }
}
