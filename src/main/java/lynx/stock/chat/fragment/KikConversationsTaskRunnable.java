/*
 * Runnable that holds only the fragment given to create and calls
 * KikConversationsFragment.access$13900 with it on each run.
 */
package lynx.stock.chat.fragment;

final class KikConversationsTaskRunnable implements Runnable {
  private final KikConversationsFragment fragment;

  private KikConversationsTaskRunnable(KikConversationsFragment fragment) {
    this.fragment = fragment;
  }

  public static Runnable create(KikConversationsFragment fragment) {
    return new KikConversationsTaskRunnable(fragment);
  }

  @Override
  public void run() {
    KikConversationsFragment.access$13900(fragment);
  }
}
