package lynx.stock.chat.view;

/**
 * Runnable that switches the given view to its error state when run.
 */
final class ValidateableReloadRunnable implements Runnable {

    private final ValidateableInputView view;

    private ValidateableReloadRunnable(ValidateableInputView view) {
        this.view = view;
    }

    public static Runnable create(ValidateableInputView view) {
        return new ValidateableReloadRunnable(view);
    }

    @Override
    public final void run() {
        view.showErrorState();
    }
}
