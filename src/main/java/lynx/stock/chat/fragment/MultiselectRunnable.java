/*
 * Runnable that calls runMultiselect on the multiselect contacts fragment each time it runs, so
 * the step can be posted or delayed.
 */
package lynx.stock.chat.fragment;

final class MultiselectRunnable implements Runnable {
    private final KikMultiselectContactsListFragment fragment;

    private MultiselectRunnable(KikMultiselectContactsListFragment fragment) {
        this.fragment = fragment;
    }

    public static Runnable create(KikMultiselectContactsListFragment fragment) {
        return new MultiselectRunnable(fragment);
    }

    @Override
    public final void run() {
        fragment.runMultiselect();
    }
}
