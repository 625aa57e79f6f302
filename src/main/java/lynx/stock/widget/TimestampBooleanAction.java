/*
 * Rx callback that unboxes each emitted value to a boolean and passes it to the timestamp view's
 * setPaddedAbove.
 */
package lynx.stock.widget;

final class TimestampBooleanAction implements rx.functions.Action1 {

    private final TimestampRobotoTextView view;

    private TimestampBooleanAction(final TimestampRobotoTextView view) {
        this.view = view;
    }

    public static rx.functions.Action1 create(final TimestampRobotoTextView view) {
        return new TimestampBooleanAction(view);
    }

    @Override
    public void call(final Object o) {
        this.view.setPaddedAbove((boolean)o);
    }
}
