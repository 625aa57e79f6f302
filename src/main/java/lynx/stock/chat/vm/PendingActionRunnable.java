/*
 * Wraps a dialog option as a plain Runnable, so it can go wherever a Runnable is expected; each
 * run calls the option's run once.
 */
package lynx.stock.chat.vm;

final class PendingActionRunnable implements Runnable {
    private final DialogBuilder.DialogOption action;

    private PendingActionRunnable(DialogBuilder.DialogOption dialogOption) {
        this.action = dialogOption;
    }

    public static Runnable create(DialogBuilder.DialogOption dialogOption) {
        return new PendingActionRunnable(dialogOption);
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.action.run();
    }
}
