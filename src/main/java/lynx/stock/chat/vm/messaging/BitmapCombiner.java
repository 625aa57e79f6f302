/*
 * Stateless singleton adapting ContentMessageViewModel.combineBitmap to an Rx Func2, casting the
 * first argument to Bitmap and the second to Boolean.
 */
package lynx.stock.chat.vm.messaging;

import android.graphics.Bitmap;

import rx.functions.Func2;

final class BitmapCombiner
    implements Func2 {

  private static final BitmapCombiner INSTANCE = new BitmapCombiner();

  private BitmapCombiner() {
  }

  public static Func2 getInstance() {
    return INSTANCE;
  }

  @Override
  public final Object call(Object first, Object second) {
    return ContentMessageViewModel.combineBitmap((Bitmap) first, (Boolean) second);
  }
}
