/*
 * Rx callback that casts each emitted value to a String and sets it as the wubble view's text.
 */
package lynx.stock.widget;

final class WubbleTextAction implements rx.functions.Action1 {
    private final WubbleView view;

    private WubbleTextAction(final WubbleView view) {
        this.view = view;
    }

    public static rx.functions.Action1 create(final WubbleView view) {
        return new WubbleTextAction(view);
    }

    @Override
    public void call(final Object o) {
        this.view.setText((String) o);
    }
}
