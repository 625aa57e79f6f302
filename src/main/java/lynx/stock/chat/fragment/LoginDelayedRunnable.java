package lynx.stock.chat.fragment;

/**
 * Calls through the outer owner instance, not the fragment, so the delayed step runs on that
 * owner.
 */
final class LoginDelayedRunnable implements Runnable {
    private final KikLoginFragmentAbstract$1 owner;

    private LoginDelayedRunnable(KikLoginFragmentAbstract$1 owner) {
        this.owner = owner;
    }

    public static Runnable create(KikLoginFragmentAbstract$1 owner) {
        return new LoginDelayedRunnable(owner);
    }

    @Override
    public final void run() {
        owner.runDelayedLogin();
    }
}
