/*
 * Runnable that calls showSuccessState on the ValidateableInputView captured at creation each time
 * it runs.
 */
package lynx.stock.chat.view;

final class ShowSuccessStateRunnable implements Runnable {

    private final ValidateableInputView view;

    private ShowSuccessStateRunnable(ValidateableInputView view) {
        this.view = view;
    }

    public static Runnable create(ValidateableInputView view) {
        return new ShowSuccessStateRunnable(view);
    }

    @Override
    public final void run() {
        view.showSuccessState();
    }
}
