/*
 * Runnable that passes the welcome fragment captured by create to the static refresh each time it
 * runs. It is separate from WelcomeLoadTask, which calls load instead.
 */
package lynx.stock.chat.fragment;

final class WelcomeRefreshTask implements Runnable {
    private final KikWelcomeFragment fragment;

    private WelcomeRefreshTask(KikWelcomeFragment kikWelcomeFragment) {
        this.fragment = kikWelcomeFragment;
    }

    public static Runnable create(KikWelcomeFragment kikWelcomeFragment) {
        return new WelcomeRefreshTask(kikWelcomeFragment);
    }

    @Override // java.lang.Runnable
    public void run() {
        KikWelcomeFragment.refresh(this.fragment);
    }
}
