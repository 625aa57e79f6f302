/*
 * Runnable that calls showErrorState on the ValidateableInputView captured at creation each time
 * it runs.
 */
package lynx.stock.chat.view;

final class ShowErrorStateRunnable implements Runnable {

    private final ValidateableInputView view;

    private ShowErrorStateRunnable(ValidateableInputView view) {
        this.view = view;
    }

    public static Runnable create(ValidateableInputView view) {
        return new ShowErrorStateRunnable(view);
    }

    @Override
    public final void run() {
        view.showErrorState();
    }
}
