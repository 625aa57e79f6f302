/*
 * Func1 singleton mapping ItemUploadState to whatever ContentMessageViewModel.uploadStateLabel
 * returns, so a map call can derive a label stream from upload state.
 */
package lynx.stock.chat.vm.messaging;

import rx.functions.Func1;

final class UploadStateLabelFunc implements Func1 {

  private static final UploadStateLabelFunc INSTANCE = new UploadStateLabelFunc();

  private UploadStateLabelFunc() {
  }

  public static Func1 getInstance() {
    return INSTANCE;
  }

  @Override
  public final Object call(Object value) {
    return ContentMessageViewModel.uploadStateLabel((IContentMessageViewModel.ItemUploadState) value);
  }
}
