package lynx.stock.chat.fragment;

/**
 * Calls through the scheduler, not the fragment, so the delayed step runs on that
 * scheduler.
 */
final class LoginDelayedRunnable implements Runnable {
    private final DelayedLoginScheduler scheduler;

    private LoginDelayedRunnable(DelayedLoginScheduler scheduler) {
        this.scheduler = scheduler;
    }

    public static Runnable create(DelayedLoginScheduler scheduler) {
        return new LoginDelayedRunnable(scheduler);
    }

    @Override
    public final void run() {
        scheduler.runDelayedLogin();
    }
}
