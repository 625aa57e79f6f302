/*
 * Rx action that casts each item to Boolean and hands it, with the captured view, to
 * ValidateableInputView.showErrorIfSet.
 */
package lynx.stock.chat.view;

import rx.functions.Action1;

final class ShowAction implements Action1 {

    private final ValidateableInputView view;

    private ShowAction(ValidateableInputView view) {
        this.view = view;
    }

    public static Action1 create(ValidateableInputView view) {
        return new ShowAction(view);
    }

    @Override
    public final void call(Object b) {
        ValidateableInputView.showErrorIfSet(view, (Boolean) b);
    }
}
