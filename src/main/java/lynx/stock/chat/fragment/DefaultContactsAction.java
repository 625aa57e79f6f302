/*
 * Rx callback that disregards the emitted value and tells the default contacts fragment to
 * handleUpdate, so any emission, null included, triggers one update.
 */
package lynx.stock.chat.fragment;

final class DefaultContactsAction implements rx.functions.Action1 {
    private final KikDefaultContactsListFragment fragment;

    private DefaultContactsAction(KikDefaultContactsListFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(KikDefaultContactsListFragment fragment) {
        return new DefaultContactsAction(fragment);
    }

    @Override
    public final void call(Object obj) {
        fragment.handleUpdate();
    }
}
