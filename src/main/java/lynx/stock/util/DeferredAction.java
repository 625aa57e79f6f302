package lynx.stock.util;

/**
 * An action held back until its owner decides to run it (a chat fragment's cleanup work posted for later).
 */
public interface DeferredAction {
    void perform();
}
