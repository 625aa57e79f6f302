/*
 * Runnable that passes the welcome fragment captured by create to the static load each time it
 * runs. It keeps no other state, so running it twice calls load twice.
 */
package lynx.stock.chat.fragment;

final class WelcomeLoadTask implements Runnable {
    private final KikWelcomeFragment fragment;

    private WelcomeLoadTask(KikWelcomeFragment kikWelcomeFragment) {
        this.fragment = kikWelcomeFragment;
    }

    public static Runnable create(KikWelcomeFragment kikWelcomeFragment) {
        return new WelcomeLoadTask(kikWelcomeFragment);
    }

    @Override // java.lang.Runnable
    public void run() {
        KikWelcomeFragment.load(this.fragment);
    }
}
