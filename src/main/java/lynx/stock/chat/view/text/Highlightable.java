/*
 * Lets a span be switched between dimmed and normal drawing.
 */
package lynx.stock.chat.view.text;

public interface Highlightable {
    void setHighlighted(boolean isHighlighted);
}
