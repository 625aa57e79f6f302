/*
 * Rx mapping bound to one ValidateableInputView; it casts each item to String and returns whatever
 * ValidateableInputView.updateClearButton gives for that view and text.
 */
package lynx.stock.chat.view;

import rx.functions.Func1;

final class ClearButtonUpdateFunction implements Func1 {

    private final ValidateableInputView view;

    private ClearButtonUpdateFunction(ValidateableInputView view) {
        this.view = view;
    }

    public static Func1 create(ValidateableInputView view) {
        return new ClearButtonUpdateFunction(view);
    }

    @Override
    public final Object call(Object s) {
        return ValidateableInputView.updateClearButton(view, (String) s);
    }
}
