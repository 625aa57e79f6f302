package lynx.stock.chat.view;

/**
 * Shows a reminder; canShowReminder reports whether it can be shown in its current state.
 */
public interface ReminderView {

    void showReminder();

    boolean canShowReminder();
}
