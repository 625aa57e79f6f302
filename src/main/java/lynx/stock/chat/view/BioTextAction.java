/*
 * Rx action that casts each emitted item to String and sets it as the text of the captured
 * BioExpandableView; a non-String item throws ClassCastException.
 */
package lynx.stock.chat.view;

import rx.functions.Action1;

final class BioTextAction implements Action1 {

    private final BioExpandableView view;

    private BioTextAction(BioExpandableView view) {
        this.view = view;
    }

    public static Action1 create(BioExpandableView view) {
        return new BioTextAction(view);
    }

    @Override
    public final void call(Object s) {
        view.setText((String) s);
    }
}
