/*
 * View model holding fixed text, set at construction and returned as its summary.
 */
package lynx.stock.chat.vm;

public class TextViewModel extends BaseViewModel implements SummaryProvider {
    private String text;

    @Override
    public final String getSummary() {
        return this.text;
    }

    public TextViewModel(String text) {
        this.text = text;
    }
}
