/*
 * Stateless TextFormatter, shared as one instance, whose format result is exactly what
 * ValidateableInputView.formatAsTyped returns for the given text.
 */
package lynx.stock.chat.view;

final class SanitizeTextFilter implements ValidateableInputView.TextFormatter {

    private static final SanitizeTextFilter instance = new SanitizeTextFilter();

    private SanitizeTextFilter() {
    }

    public static ValidateableInputView.TextFormatter getInstance() {
        return instance;
    }

    @Override
    public final String format(String text) {
        return ValidateableInputView.formatAsTyped(text);
    }
}
