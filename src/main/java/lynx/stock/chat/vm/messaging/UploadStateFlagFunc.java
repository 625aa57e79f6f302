/*
 * Func1 singleton mapping each ItemUploadState through ContentMessageViewModel.uploadStateFlag;
 * one shared instance serves every subscriber because it holds no state.
 */
package lynx.stock.chat.vm.messaging;

import rx.functions.Func1;

final class UploadStateFlagFunc implements Func1 {

  private static final UploadStateFlagFunc INSTANCE = new UploadStateFlagFunc();

  private UploadStateFlagFunc() {
  }

  public static Func1 getInstance() {
    return INSTANCE;
  }

  @Override
  public final Object call(Object value) {
    return ContentMessageViewModel.uploadStateFlag((IContentMessageViewModel.ItemUploadState) value);
  }
}
