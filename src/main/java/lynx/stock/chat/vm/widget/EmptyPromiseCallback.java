/*
 * ResponseStickerListViewModel.sendSticker uses this shared singleton to create the starting
 * promise, and each recipient's contact promise is combined onto it.
 */
package lynx.stock.chat.vm.widget;

import com.fenterex.events.Promise;

// Promise executor that does nothing.

final class EmptyPromiseCallback implements Promise.Executor {
  private static final EmptyPromiseCallback INSTANCE = new EmptyPromiseCallback();

  private EmptyPromiseCallback() {
  }

  public static Promise.Executor getInstance() {
    return INSTANCE;
  }

  @Override
  public void onPromise(final Promise promise) {
  }
}
