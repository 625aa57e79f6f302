/*
 * Runnable that calls the stored fragment's public refresh method each time it runs, and holds no
 * other state.
 */
package lynx.stock.chat.fragment;

final class KikConversationsRefreshRunnable implements Runnable {
  private final KikConversationsFragment fragment;

  private KikConversationsRefreshRunnable(KikConversationsFragment fragment) {
    this.fragment = fragment;
  }

  public static Runnable create(KikConversationsFragment fragment) {
    return new KikConversationsRefreshRunnable(fragment);
  }

  @Override
  public void run() {
    fragment.refresh();
  }
}
