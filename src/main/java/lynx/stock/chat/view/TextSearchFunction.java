package lynx.stock.chat.view;

import rx.functions.Func1;

/**
 * Rx mapping that hands each emitted string, with the view, to ValidateableInputView and emits its
 * result.
 */
final class TextSearchFunction implements Func1 {

    private final ValidateableInputView view;

    private TextSearchFunction(ValidateableInputView view) {
        this.view = view;
    }

    public static Func1 create(ValidateableInputView view) {
        return new TextSearchFunction(view);
    }

    @Override
    public final Object call(Object s) {
        return ValidateableInputView.updateClearButton(view, (String) s);
    }
}
