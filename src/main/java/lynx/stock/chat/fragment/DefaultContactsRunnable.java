/*
 * Runnable wrapper that calls runDefaultContacts on the default contacts fragment each time it
 * runs, letting that step be posted to a handler or executor.
 */
package lynx.stock.chat.fragment;

final class DefaultContactsRunnable implements Runnable {
    private final KikDefaultContactsListFragment fragment;

    private DefaultContactsRunnable(KikDefaultContactsListFragment fragment) {
        this.fragment = fragment;
    }

    public static Runnable create(KikDefaultContactsListFragment fragment) {
        return new DefaultContactsRunnable(fragment);
    }

    @Override
    public final void run() {
        fragment.runDefaultContacts();
    }
}
