package lynx.stock.chat.presentation;

import kik.core.interfaces.ExperimentManager;
import kik.core.interfaces.IAddressBookIntegration;
import kik.core.interfaces.LocalStorage;
import kik.core.interfaces.RosterStore;
import kik.core.interfaces.UserStore;
import kik.core.util.TimeUtils;
import lynx.stock.chat.view.ReminderView;
import lynx.stock.util.ReminderUtils;

/**
 * Decides whether to act on the address book reminder. All state comes from the stores passed to
 * the constructor.
 */
public final class AddressBookReminderPresenterImpl implements AddressBookReminderPresenter
{
    private ReminderView view;

    private IAddressBookIntegration addressBook;

    private UserStore settings;

    private LocalStorage preferences;

    private RosterStore contacts;

    private ExperimentManager experiments;

    @Override
    public final void attach(final ReminderView reminderView)
    {
        view = reminderView;
    }

    public AddressBookReminderPresenterImpl(final ExperimentManager experimentManager, final RosterStore rosterStore, final IAddressBookIntegration addressBookIntegration, final UserStore userStore,
                                            final LocalStorage localStorage)
    {
        settings = userStore;
        preferences = localStorage;
        contacts = rosterStore;
        preferences = localStorage;
        addressBook = addressBookIntegration;
        experiments = experimentManager;
    }

    /**
     * The reminder is shown only if the view allows it and:
     *
     * 1. The user has no more than three friends.
     * 2. The reminder has not been seen before.
     * 3. The reminder is not disabled by the experiment.
     * 4. The stored elapsed value is greater than (reminders - 1) times the reminder interval.
     * 5. The address book integration reports false.
     *
     * @see ReminderUtils
     */
    @Override
    public final void showReminderIfNeeded()
    {
        boolean show = false;
        // Needs an attached view; before attach or after detach, view is null here.
        if (view.canShowReminder())
        {
            boolean hasManyFriends;
            // Four or more friends suppress the reminder; exactly three still allow it.
            if (contacts.getFriends().size() > 3)
            {
                hasManyFriends = true;
            }
            else
            {
                hasManyFriends = false;
            }
            if (!hasManyFriends)
            {
                Boolean seen = preferences.getBooleanObject("kik.abm_reminder_seen");
                // A stored flag that is absent counts as not seen.
                if (seen == null || !seen.booleanValue())
                {
                    int reminderCount = ReminderUtils.parseNumber(experiments.getExperimentValue("abm_reminders"));
                    long elapsed = ReminderUtils.elapsedSince(preferences.getLongValue("kik.abm_reminder_start"));
                    if (elapsed == -1L)
                    {
                        // The first time the reminder is considered starts its clock.
                        preferences.putLong("kik.abm_reminder_start", TimeUtils.now());
                    }
                    // A -1 from the parse or an unknown start time suppresses the reminder.
                    if (reminderCount == -1 || elapsed == -1L)
                    {
                        show = false;
                    }
                    else
                    {
                        long interval = ReminderUtils.getReminderInterval(preferences);
                        int previousReminders = reminderCount - 1;
                        boolean due;
                        // previousReminders is widened to long before the multiply. For example,
                        // reminderCount 3 and interval 1000 give a threshold of 2000, so elapsed
                        // 2001 is due and 2000 is not. With reminderCount 1 the threshold is 0.
                        if (elapsed > previousReminders * interval)
                        {
                            due = true;
                        }
                        else
                        {
                            due = false;
                        }
                        show = false;
                        if (due)
                        {
                            // Proceeds only when the integration reports it is not enabled.
                            if (!addressBook.isEnabled())
                            {
                                show = true;
                            }
                        }
                    }
                }
            }
        }

        if (show)
        {
            // Besides canShowReminder, this is the only call made on the view, and only when every
            // condition holds.
            view.showReminder();
        }
    }

    @Override
    public final void detach()
    {
        view = null;
    }
}
