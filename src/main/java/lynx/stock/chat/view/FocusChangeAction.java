/*
 * Rx action that casts each item to Boolean and hands it, with the captured view, to
 * ValidateableInputView.onInputFocusChanged.
 */
package lynx.stock.chat.view;

import rx.functions.Action1;

final class FocusChangeAction implements Action1 {

    private final ValidateableInputView view;

    private FocusChangeAction(ValidateableInputView view) {
        this.view = view;
    }

    public static Action1 create(ValidateableInputView view) {
        return new FocusChangeAction(view);
    }

    @Override
    public final void call(Object b) {
        ValidateableInputView.onInputFocusChanged(view, (Boolean) b);
    }
}
