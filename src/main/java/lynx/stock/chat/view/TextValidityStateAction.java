/*
 * Rx action that casts each item to TextValidityState and hands it, with the captured view, to
 * ValidateableInputView.applyValidityState.
 */
package lynx.stock.chat.view;

import rx.functions.Action1;

final class TextValidityStateAction implements Action1 {

    private final ValidateableInputView view;

    private TextValidityStateAction(ValidateableInputView view) {
        this.view = view;
    }

    public static Action1 create(ValidateableInputView view) {
        return new TextValidityStateAction(view);
    }

    @Override
    public final void call(Object s) {
        ValidateableInputView.applyValidityState(view, (ValidateableInputView.TextValidityState) s);
    }
}
