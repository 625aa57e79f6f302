/*
 * Rx mapping bound to one ValidateableInputView; it casts each item to String and returns
 * ValidateableInputView.startValidation for that view and text.
 */
package lynx.stock.chat.view;

import rx.functions.Func1;

final class TextValidationFunction implements Func1 {

    private final ValidateableInputView view;

    private TextValidationFunction(ValidateableInputView view) {
        this.view = view;
    }

    public static Func1 create(ValidateableInputView view) {
        return new TextValidationFunction(view);
    }

    @Override
    public final Object call(Object s) {
        return ValidateableInputView.startValidation(view, (String) s);
    }
}
