/*
 * Rx action that casts each item to String and passes it to setNeutralText on the
 * ValidateableInputView captured at creation.
 */
package lynx.stock.chat.view;

import rx.functions.Action1;

final class SetNeutralTextAction implements Action1 {

    private final ValidateableInputView view;

    private SetNeutralTextAction(ValidateableInputView view) {
        this.view = view;
    }

    public static Action1 create(ValidateableInputView view) {
        return new SetNeutralTextAction(view);
    }

    @Override
    public final void call(Object s) {
        view.setNeutralText((String) s);
    }
}
