package lynx.stock.chat.view;

/**
 * Runnable that switches the given view to its success state when run.
 */
final class ValidateableUpdateRunnable implements Runnable {

    private final ValidateableInputView view;

    private ValidateableUpdateRunnable(ValidateableInputView view) {
        this.view = view;
    }

    public static Runnable create(ValidateableInputView view) {
        return new ValidateableUpdateRunnable(view);
    }

    @Override
    public final void run() {
        view.showSuccessState();
    }
}
