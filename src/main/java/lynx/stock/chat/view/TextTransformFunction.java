/*
 * Rx mapping bound to one ValidateableInputView; it casts each item to String and returns
 * ValidateableInputView.applyFormatter for that view and text.
 */
package lynx.stock.chat.view;

import rx.functions.Func1;

final class TextTransformFunction implements Func1 {

    private final ValidateableInputView view;

    private TextTransformFunction(ValidateableInputView view) {
        this.view = view;
    }

    public static Func1 create(ValidateableInputView view) {
        return new TextTransformFunction(view);
    }

    @Override
    public final Object call(Object s) {
        return ValidateableInputView.applyFormatter(view, (String) s);
    }
}
