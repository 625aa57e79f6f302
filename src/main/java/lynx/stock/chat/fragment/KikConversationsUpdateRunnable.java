/*
 * Runnable that holds only the fragment given to create and calls
 * KikConversationsFragment.access$12000 with it on each run.
 */
package lynx.stock.chat.fragment;

final class KikConversationsUpdateRunnable implements Runnable {
  private final KikConversationsFragment fragment;

  private KikConversationsUpdateRunnable(KikConversationsFragment fragment) {
    this.fragment = fragment;
  }

  public static Runnable create(KikConversationsFragment fragment) {
    return new KikConversationsUpdateRunnable(fragment);
  }

  @Override
  public void run() {
    KikConversationsFragment.access$12000(fragment);
  }
}
