package lynx.stock.callback;

/**
 * Delivers a tapped emoji's text, its alternative text and the gesture (null for a tap,
 * "long_press" for a long press) in one call.
 */
public interface StringTripleCallback {
    void onResult(String text, String altText, String gesture);
}
