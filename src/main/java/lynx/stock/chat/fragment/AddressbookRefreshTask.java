/*
 * Wraps a FullScreenAddressbookFragment as a Runnable so it can be posted or scheduled; running it
 * hands the fragment to the static refreshAddressBook on the fragment class.
 */
package lynx.stock.chat.fragment;

final class AddressbookRefreshTask implements Runnable {
    private final FullScreenAddressbookFragment fragment;

    private AddressbookRefreshTask(FullScreenAddressbookFragment fragment) {
        this.fragment = fragment;
    }

    public static Runnable create(FullScreenAddressbookFragment fragment) {
        return new AddressbookRefreshTask(fragment);
    }

    @Override
    public final void run() {
        FullScreenAddressbookFragment.refreshAddressBook(this.fragment);
    }
}
