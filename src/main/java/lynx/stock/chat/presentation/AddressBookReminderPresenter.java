package lynx.stock.chat.presentation;

import lynx.stock.chat.view.Dismissible;

/**
 * Presenter for the address book reminder, driven through a Dismissible view.
 */
public interface AddressBookReminderPresenter extends ViewPresenter<Dismissible>
{
    // Shows the reminder only if the view allows it and the reminder conditions are met
    void showReminderIfNeeded();
}
