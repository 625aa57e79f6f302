/*
 * Exposes a chat's name, description and pinned state for display.
 */
package lynx.stock.chat.vm;

public interface ChatInfoSource {

    String getName();

    String getDescription();

    boolean isPinned();

}
