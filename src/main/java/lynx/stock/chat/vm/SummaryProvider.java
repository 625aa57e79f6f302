/*
 * Supplies one summary string, for which ViewModelHost can load a Bundle.
 */
package lynx.stock.chat.vm;

public interface SummaryProvider {
    String getSummary();
}
