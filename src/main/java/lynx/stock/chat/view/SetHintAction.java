package lynx.stock.chat.view;

import rx.functions.Action1;

/**
 * Rx action that shows each emitted string as the view's neutral text.
 */
final class SetHintAction implements Action1 {

    private final ValidateableInputView view;

    private SetHintAction(ValidateableInputView view) {
        this.view = view;
    }

    public static Action1 create(ValidateableInputView view) {
        return new SetHintAction(view);
    }

    @Override
    public final void call(Object s) {
        view.setNeutralText((String) s);
    }
}
