/*
 * Runnable that holds only the fragment given to create and, each time it runs, calls
 * KikChatFragment.access$13800 with it.
 */
package lynx.stock.chat.fragment;

final class KikChatStartupRunnable implements Runnable {
  private final KikChatFragment fragment;

  private KikChatStartupRunnable(KikChatFragment fragment) {
    this.fragment = fragment;
  }

  public static Runnable create(KikChatFragment fragment) {
    return new KikChatStartupRunnable(fragment);
  }

  @Override
  public void run() {
    KikChatFragment.access$13800(fragment);
  }
}
