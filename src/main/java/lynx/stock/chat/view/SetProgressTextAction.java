/*
 * Rx action that casts each item to String and passes it to setProgressText on the
 * ValidateableInputView captured at creation.
 */
package lynx.stock.chat.view;

import rx.functions.Action1;

final class SetProgressTextAction implements Action1 {

    private final ValidateableInputView view;

    private SetProgressTextAction(ValidateableInputView view) {
        this.view = view;
    }

    public static Action1 create(ValidateableInputView view) {
        return new SetProgressTextAction(view);
    }

    @Override
    public final void call(Object s) {
        view.setProgressText((String) s);
    }
}
