package lynx.stock.callback;

/**
 * Delivers a title, a subtitle and an input hint in one call.
 */
public interface StringTripleCallback {
    void onResult(String title, String subtitle, String inputHint);
}
