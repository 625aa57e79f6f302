/*
 * Runnable that calls showNeutralState on the ValidateableInputView captured at creation each time
 * it runs.
 */
package lynx.stock.chat.view;

final class ShowNeutralStateRunnable implements Runnable {

    private final ValidateableInputView view;

    private ShowNeutralStateRunnable(ValidateableInputView view) {
        this.view = view;
    }

    public static Runnable create(ValidateableInputView view) {
        return new ShowNeutralStateRunnable(view);
    }

    @Override
    public final void run() {
        view.showNeutralState();
    }
}
