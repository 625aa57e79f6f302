package lynx.stock.util;

/**
 * A chat screen's touch routing: the fragment handles each touch itself while its Condition is met.
 */
public interface TouchHandler {

    /** Asked on every touch; the answer is never cached. */
    interface Condition {
        boolean isMet();
    }
}
