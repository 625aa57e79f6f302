package lynx.stock.chat.fragment;

final class InviteFriendsTask implements Runnable {
    private final AddressBookFindPeopleInviteFriendsFragment$5 owner;

    private InviteFriendsTask
            (AddressBookFindPeopleInviteFriendsFragment$5 owner) {
        this.owner = owner;
    }

    public static Runnable create(AddressBookFindPeopleInviteFriendsFragment$5 owner) {
        return new InviteFriendsTask(owner);
    }

    @Override
    public final void run() {
        owner.fragment.showOptInPrompt();
    }
}
