package lynx.stock.chat.fragment;

public interface BooleanCallback {
    /**
     * Receives the new state of the snippets setting after a toggle.
     */
    void onToggled(boolean snippetsEnabled);
}
