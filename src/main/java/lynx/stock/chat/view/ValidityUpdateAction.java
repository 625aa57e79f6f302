package lynx.stock.chat.view;

import rx.functions.Action1;

/**
 * Rx action that passes each emitted Boolean to ValidateableInputView; a non-Boolean emission
 * fails the cast.
 */
final class ValidityUpdateAction implements Action1 {

    private final ValidateableInputView view;

    private ValidityUpdateAction(ValidateableInputView view) {
        this.view = view;
    }

    public static Action1 create(ValidateableInputView view) {
        return new ValidityUpdateAction(view);
    }

    @Override
    public final void call(Object b) {
        ValidateableInputView.onInputFocusChanged(view, (Boolean) b);
    }
}
