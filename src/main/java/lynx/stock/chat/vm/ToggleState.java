/*
 * Reports whether a control is enabled and whether it is visible.
 */
package lynx.stock.chat.vm;

public interface ToggleState {
    boolean isEnabled();

    boolean isVisible();
}
