/*
 * Runnable that calls the static KikChatFragment.refreshChat on the fragment passed to create,
 * holding no other state.
 */
package lynx.stock.chat.fragment;

final class KikChatRefreshTask implements Runnable {
    private final KikChatFragment fragment;

    private KikChatRefreshTask(KikChatFragment fragment) {
        this.fragment = fragment;
    }

    public static Runnable create(KikChatFragment fragment) {
        return new KikChatRefreshTask(fragment);
    }

    @Override
    public final void run() {
        KikChatFragment.refreshChat(this.fragment);
    }
}
