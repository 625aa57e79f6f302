/*
 * Adapts an RxJava Action1 to InterestsPickerFragment.handleToggle, forwarding each emitted value
 * for the captured fragment.
 */
package lynx.stock.chat.fragment;

final class InterestsToggleAction implements rx.functions.Action1 {
    private final InterestsPickerFragment fragment;

    private InterestsToggleAction(InterestsPickerFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(InterestsPickerFragment fragment) {
        return new InterestsToggleAction(fragment);
    }

    @Override
    public final void call(Object value) {
        // Values arrive as Object and are cast to Boolean; any other type throws
        // ClassCastException.
        InterestsPickerFragment.handleToggle(this.fragment, (Boolean)value);
    }
}
