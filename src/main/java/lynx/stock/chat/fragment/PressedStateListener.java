package lynx.stock.chat.fragment;

public interface PressedStateListener {
    /**
     * True when the row is touched or shown as the one picked; false when the touch is cancelled
     * or the presenter does not take the pick.
     */
    void onPressedChanged(boolean pressed);
}
