/*
 * Runnable that calls runInviteFriends on the invite friends fragment, so that step can be posted
 * or delayed rather than run inline.
 */
package lynx.stock.chat.fragment;

final class InviteFriendsRunnable implements Runnable {
    private final AddressBookFindPeopleInviteFriendsFragment fragment;

    private InviteFriendsRunnable(AddressBookFindPeopleInviteFriendsFragment fragment) {
        this.fragment = fragment;
    }

    public static Runnable create(AddressBookFindPeopleInviteFriendsFragment fragment) {
        return new InviteFriendsRunnable(fragment);
    }

    @Override
    public final void run() {
        fragment.runInviteFriends();
    }
}
