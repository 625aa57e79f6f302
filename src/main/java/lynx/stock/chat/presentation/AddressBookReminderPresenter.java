package lynx.stock.chat.presentation;

import lynx.stock.chat.view.ReminderView;

/**
 * Presenter for the address book reminder, driven through a ReminderView.
 */
public interface AddressBookReminderPresenter extends ViewPresenter<ReminderView>
{
    // Shows the reminder only if the view allows it and the reminder conditions are met
    void showReminderIfNeeded();
}
