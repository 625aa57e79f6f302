/*
 * Stateless singleton adapting ContentMessageViewModel.uploadStateCount to a Func1, casting each
 * emitted value to ItemUploadState before the call.
 */
package lynx.stock.chat.vm.messaging;

import rx.functions.Func1;

final class UploadStateCountFunc implements Func1 {

  private static final UploadStateCountFunc INSTANCE = new UploadStateCountFunc();

  private UploadStateCountFunc() {
  }

  public static Func1 getInstance() {
    return INSTANCE;
  }

  @Override
  public final Object call(Object value) {
    return ContentMessageViewModel.uploadStateCount((IContentMessageViewModel.ItemUploadState) value);
  }
}
