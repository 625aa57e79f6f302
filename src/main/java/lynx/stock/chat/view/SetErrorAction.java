/*
 * Rx action that casts each item to String and passes it to setErrorText on the
 * ValidateableInputView captured at creation.
 */
package lynx.stock.chat.view;

import rx.functions.Action1;

final class SetErrorAction implements Action1 {

    private final ValidateableInputView view;

    private SetErrorAction(ValidateableInputView view) {
        this.view = view;
    }

    public static Action1 create(ValidateableInputView view) {
        return new SetErrorAction(view);
    }

    @Override
    public final void call(Object s) {
        view.setErrorText((String) s);
    }
}
