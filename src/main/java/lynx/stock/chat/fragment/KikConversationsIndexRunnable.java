/*
 * Runnable that keeps a fragment and an int index from create, and passes both to
 * KikConversationsFragment.access$14500 when run.
 */
package lynx.stock.chat.fragment;

final class KikConversationsIndexRunnable implements Runnable {
  private final KikConversationsFragment fragment;

  /**
   * Fixed at construction, so repeated runs always use the same index.
   */
  private final int index;

  private KikConversationsIndexRunnable(KikConversationsFragment fragment, int index) {
    this.fragment = fragment;
    this.index = index;
  }

  public static Runnable create(KikConversationsFragment fragment, int index) {
    return new KikConversationsIndexRunnable(fragment, index);
  }

  @Override
  public void run() {
    KikConversationsFragment.access$14500(fragment, index);
  }
}
