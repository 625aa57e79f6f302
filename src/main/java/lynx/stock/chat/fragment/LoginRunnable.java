/*
 * Runnable that calls runLogin on the login fragment each time it runs, so the login step can be
 * posted to a handler or scheduler.
 */
package lynx.stock.chat.fragment;

final class LoginRunnable implements Runnable {
    private final KikLoginFragmentAbstract fragment;

    private LoginRunnable(KikLoginFragmentAbstract fragment) {
        this.fragment = fragment;
    }

    public static Runnable create(KikLoginFragmentAbstract fragment) {
        return new LoginRunnable(fragment);
    }

    @Override
    public final void run() {
        fragment.runLogin();
    }
}
