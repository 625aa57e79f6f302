package lynx.stock.markup;

/**
 * This interface allows for anything that can return a CharSequence for a string
 * to do so.
 */
public interface CharSequenceFormatter {
    /**
     * May return a different object than the one passed in, so callers must use the result.
     */
    CharSequence format(CharSequence charSequence);
}
