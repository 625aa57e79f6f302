package lynx.stock.chat.view;

import rx.functions.Func1;

/**
 * Captures a text at creation and passes it with each emitted TextValidityState when forwarding.
 */
final class ValidityMatchFunction implements Func1 {

    private final String text;

    private ValidityMatchFunction(String text) {
        this.text = text;
    }

    public static Func1 create(String text) {
        return new ValidityMatchFunction(text);
    }

    @Override
    public final Object call(Object v) {
        return ValidateableInputView.pairWithText(text, (ValidateableInputView.TextValidityState) v);
    }
}
