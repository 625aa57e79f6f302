/*
 * Rx action that casts each item to String and passes it to setSuccessText on the
 * ValidateableInputView captured at creation.
 */
package lynx.stock.chat.view;

import rx.functions.Action1;

final class SetSuccessTextAction implements Action1 {

    private final ValidateableInputView view;

    private SetSuccessTextAction(ValidateableInputView view) {
        this.view = view;
    }

    public static Action1 create(ValidateableInputView view) {
        return new SetSuccessTextAction(view);
    }

    @Override
    public final void call(Object s) {
        view.setSuccessText((String) s);
    }
}
