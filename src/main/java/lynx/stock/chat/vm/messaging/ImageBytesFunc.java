/*
 * Func1 holding a byte array fixed at creation; each Boolean it receives is passed with those same
 * bytes to ContentMessageViewModel.imageFromBytes, so the conversion reruns whenever the flag is
 * emitted again.
 */
package lynx.stock.chat.vm.messaging;

import rx.functions.Func1;

final class ImageBytesFunc implements Func1 {

  private final ContentMessageViewModel viewModel;

  private final byte[] data;

  private ImageBytesFunc(ContentMessageViewModel viewModel,
      byte[] data) {
    this.viewModel = viewModel;
    this.data = data;
  }

  public static Func1 create(ContentMessageViewModel viewModel,
      byte[] data) {
    return new ImageBytesFunc(viewModel, data);
  }

  @Override
  public final Object call(Object value) {
    return ContentMessageViewModel.imageFromBytes(viewModel, data, (Boolean) value);
  }
}
