/*
 * Runnable that calls showProgressState on the ValidateableInputView captured at creation each
 * time it runs.
 */
package lynx.stock.chat.view;

final class ShowProgressStateRunnable implements Runnable {

    private final ValidateableInputView view;

    private ShowProgressStateRunnable(ValidateableInputView view) {
        this.view = view;
    }

    public static Runnable create(ValidateableInputView view) {
        return new ShowProgressStateRunnable(view);
    }

    @Override
    public final void run() {
        view.showProgressState();
    }
}
