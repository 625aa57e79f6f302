/*
 * Runnable that holds only the fragment given to create and calls
 * KikConversationsFragment.access$14600 with it on each run.
 */
package lynx.stock.chat.fragment;

final class KikConversationsDismissRunnable implements Runnable {
  private final KikConversationsFragment fragment;

  private KikConversationsDismissRunnable(KikConversationsFragment fragment) {
    this.fragment = fragment;
  }

  public static Runnable create(KikConversationsFragment fragment) {
    return new KikConversationsDismissRunnable(fragment);
  }

  @Override
  public void run() {
    KikConversationsFragment.access$14600(fragment);
  }
}
