/*
 * Rx action that discards the emitted item and calls ValidateableInputView.onClearClicked on the
 * captured view for every emission.
 */
package lynx.stock.chat.view;

import rx.functions.Action1;

final class IconClickAction implements Action1 {

    private final ValidateableInputView view;

    private IconClickAction(ValidateableInputView view) {
        this.view = view;
    }

    public static Action1 create(ValidateableInputView view) {
        return new IconClickAction(view);
    }

    @Override
    public final void call(Object v) {
        ValidateableInputView.onClearClicked(view);
    }
}
