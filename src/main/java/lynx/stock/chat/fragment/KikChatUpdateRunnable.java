/*
 * Runnable that holds only the fragment given to create and calls KikChatFragment.access$12700
 * with it on each run.
 */
package lynx.stock.chat.fragment;

final class KikChatUpdateRunnable implements Runnable {
  private final KikChatFragment fragment;

  private KikChatUpdateRunnable(KikChatFragment fragment) {
    this.fragment = fragment;
  }

  public static Runnable create(KikChatFragment fragment) {
    return new KikChatUpdateRunnable(fragment);
  }

  @Override
  public void run() {
    KikChatFragment.access$12700(fragment);
  }
}
