/*
 * Navigation entry that exposes only a display name.
 */
package lynx.stock.chat.vm;

public interface NamedNavigationItem {
    String getName();
}
