/*
 * Func1 singleton passing each emitted ItemUploadState to ContentMessageViewModel.mapUploadState;
 * a value of any other type throws ClassCastException.
 */
package lynx.stock.chat.vm.messaging;

import rx.functions.Func1;

final class UploadStateFunc implements Func1 {

  private static final UploadStateFunc INSTANCE = new UploadStateFunc();

  private UploadStateFunc() {
  }

  public static Func1 getInstance() {
    return INSTANCE;
  }

  @Override
  public final Object call(Object value) {
    return ContentMessageViewModel.mapUploadState((IContentMessageViewModel.ItemUploadState) value);
  }
}
