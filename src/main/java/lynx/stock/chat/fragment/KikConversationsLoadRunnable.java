/*
 * Runnable that holds only the fragment given to create and calls
 * KikConversationsFragment.access$15000 with it on each run.
 */
package lynx.stock.chat.fragment;

final class KikConversationsLoadRunnable implements Runnable {
  private final KikConversationsFragment fragment;

  private KikConversationsLoadRunnable(KikConversationsFragment fragment) {
    this.fragment = fragment;
  }

  public static Runnable create(KikConversationsFragment fragment) {
    return new KikConversationsLoadRunnable(fragment);
  }

  @Override
  public void run() {
    KikConversationsFragment.access$15000(fragment);
  }
}
