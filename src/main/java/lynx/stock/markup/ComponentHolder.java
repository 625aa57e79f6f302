package lynx.stock.markup;

/**
 * Provides the component that injects MessageTextView.
 */
public interface ComponentHolder {
    /**
     * Callers pass each MessageTextView to the returned component's inject method.
     */
    MessageTextViewComponent component();
}
