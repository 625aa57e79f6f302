/*
 * Supplies a name, for which ViewModelHost can load a Bundle.
 */
package lynx.stock.chat.vm;

public interface NamedItem {
    String getName();
}
