/*
 * Runnable that holds only the fragment given to create and calls
 * KikConversationsFragment.access$11500 with it on each run.
 */
package lynx.stock.chat.fragment;

final class KikConversationsCallbackRunnable implements Runnable {
  private final KikConversationsFragment fragment;

  private KikConversationsCallbackRunnable(KikConversationsFragment fragment) {
    this.fragment = fragment;
  }

  public static Runnable create(KikConversationsFragment fragment) {
    return new KikConversationsCallbackRunnable(fragment);
  }

  @Override
  public void run() {
    KikConversationsFragment.access$11500(fragment);
  }
}
