/*
 * Runnable that keeps a fragment and a Boolean given to create, and passes both to
 * KikChatFragment.access$12000 when run.
 */
package lynx.stock.chat.fragment;

final class KikChatBooleanTaskRunnable implements Runnable {
  private final KikChatFragment fragment;

  /**
   * Fixed at construction, so every run passes the same value; create accepts null as well.
   */
  private final Boolean flag;

  private KikChatBooleanTaskRunnable(KikChatFragment fragment, Boolean flag) {
    this.fragment = fragment;
    this.flag = flag;
  }

  public static Runnable create(KikChatFragment fragment, Boolean flag) {
    return new KikChatBooleanTaskRunnable(fragment, flag);
  }

  @Override
  public void run() {
    KikChatFragment.access$12000(fragment, flag);
  }
}
