/*
 * Read-only view of a contextual link: its action kind and text, overlay layout, and title.
 */
package lynx.stock.chat.vm.messaging;

public interface ContextualLinkState {
    boolean isPlayAction();

    boolean isTextAction();

    String getActionText();

    boolean isOverlay();

    boolean hasTitle();

    boolean hasAction();

    String getTitle();
}
