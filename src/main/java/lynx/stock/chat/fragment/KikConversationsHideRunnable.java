/*
 * Holds one fragment reference and nothing else, so every run acts on that same fragment; create
 * returns a new instance on each call.
 */
package lynx.stock.chat.fragment;

/**
 * Calls the fragment's public closeMenu() when run.
 */
final class KikConversationsHideRunnable implements Runnable {
  private final KikConversationsFragment fragment;

  private KikConversationsHideRunnable(KikConversationsFragment fragment) {
    this.fragment = fragment;
  }

  public static Runnable create(KikConversationsFragment fragment) {
    return new KikConversationsHideRunnable(fragment);
  }

  @Override
  public void run() {
    fragment.closeMenu();
  }
}
