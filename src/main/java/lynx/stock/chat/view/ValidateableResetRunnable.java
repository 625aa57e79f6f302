package lynx.stock.chat.view;

/**
 * Runnable that switches the given view to its progress state when run.
 */
final class ValidateableResetRunnable implements Runnable {

    private final ValidateableInputView view;

    private ValidateableResetRunnable(ValidateableInputView view) {
        this.view = view;
    }

    public static Runnable create(ValidateableInputView view) {
        return new ValidateableResetRunnable(view);
    }

    @Override
    public final void run() {
        view.showProgressState();
    }
}
