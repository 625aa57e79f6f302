/*
 * A labelled item that reports whether it is currently active.
 */
package lynx.stock.chat.vm;

public interface FlagItem {
    String getLabel();

    boolean isActive();
}
