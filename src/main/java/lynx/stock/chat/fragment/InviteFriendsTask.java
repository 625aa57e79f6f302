/*
 * Runnable that shows the opt-in prompt on the invite friends fragment when run; the fragment
 * reference is fixed at creation, so it always acts on that fragment.
 */
package lynx.stock.chat.fragment;

final class InviteFriendsTask implements Runnable {
    private final AddressBookFindPeopleInviteFriendsFragment fragment;

    private InviteFriendsTask
            (AddressBookFindPeopleInviteFriendsFragment fragment) {
        this.fragment = fragment;
    }

    public static Runnable create(AddressBookFindPeopleInviteFriendsFragment fragment) {
        return new InviteFriendsTask(fragment);
    }

    @Override
    public final void run() {
        fragment.showOptInPrompt();
    }
}
