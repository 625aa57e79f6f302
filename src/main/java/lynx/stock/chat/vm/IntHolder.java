/*
 * Supplies a single int value on demand.
 */
package lynx.stock.chat.vm;

public interface IntHolder {
    int intValue();
}
