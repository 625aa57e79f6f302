/*
 * Runnable that calls the stored fragment's public reset method each time it runs, and holds no
 * other state.
 */
package lynx.stock.chat.fragment;

final class KikConversationsResetRunnable implements Runnable {
  private final KikConversationsFragment fragment;

  private KikConversationsResetRunnable(KikConversationsFragment fragment) {
    this.fragment = fragment;
  }

  public static Runnable create(KikConversationsFragment fragment) {
    return new KikConversationsResetRunnable(fragment);
  }

  @Override
  public void run() {
    fragment.reset();
  }
}
