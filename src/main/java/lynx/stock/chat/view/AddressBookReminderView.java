package lynx.stock.chat.view;

import kik.core.interfaces.LocalStorage;
import lynx.stock.R;
import lynx.stock.chat.fragment.AddressBookFindPeopleInviteFriendsFragment;
import lynx.stock.chat.fragment.KikDialogFragment;
import lynx.stock.chat.fragment.KikScopedDialogFragment;

/**
 * The address book reminder on a screen (the chat list): AddressBookReminderPresenter calls
 * showReminder() when the reminder is due, which asks the user to find friends from their phone's
 * contacts. Either answer marks the reminder seen, so it is not asked again.
 */
public final class AddressBookReminderView implements ReminderView {
    static final String SEEN_KEY = "kik.abm_reminder_seen";

    private final KikScopedDialogFragment host;
    private final LocalStorage preferences;

    public AddressBookReminderView(KikScopedDialogFragment host, LocalStorage preferences) {
        this.host = host;
        this.preferences = preferences;
    }

    @Override
    public void showReminder() {
        host.replaceDialog(new KikDialogFragment.Builder()
                .setTitleResource(R.string.find_people_use_phone_contacts)
                .setMessageResource(R.string.abm_reminder_message)
                .setPositiveButtonResource(R.string.title_continue, (dialog, which) -> {
                    preferences.putBoolean(SEEN_KEY, true);
                    host.startFragmentForResult(new AddressBookFindPeopleInviteFriendsFragment.Builder().setSource("reminder"));
                })
                .setNegativeButtonResource(R.string.not_now_camelcase, (dialog, which) -> preferences.putBoolean(SEEN_KEY, true))
                .build());
    }

    /** Only while the screen is shown. */
    @Override
    public boolean canShowReminder() {
        return host.isResumed();
    }
}
