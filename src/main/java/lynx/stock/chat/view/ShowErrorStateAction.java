/*
 * Rx action that discards the emitted item and calls showErrorState on the captured
 * ValidateableInputView for every emission.
 */
package lynx.stock.chat.view;

import rx.functions.Action1;

final class ShowErrorStateAction implements Action1 {

    private final ValidateableInputView view;

    private ShowErrorStateAction(ValidateableInputView view) {
        this.view = view;
    }

    public static Action1 create(ValidateableInputView view) {
        return new ShowErrorStateAction(view);
    }

    @Override
    public final void call(Object v) {
        view.showErrorState();
    }
}
