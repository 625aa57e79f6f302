/*
 * Rx callback bound to one contact that, on each emission, calls onUserSelected on the pick users
 * fragment with that contact, whatever value was emitted.
 */
package lynx.stock.chat.fragment;

import kik.core.datatypes.Contact;

final class PickUsersSelectionAction implements rx.functions.Action1 {
    private final KikPickUsersFragment fragment;
    private final Contact user;

    private PickUsersSelectionAction(KikPickUsersFragment fragment, Contact user) {
        this.fragment = fragment;
        this.user = user;
    }

    public static rx.functions.Action1 create(KikPickUsersFragment fragment, Contact user) {
        return new PickUsersSelectionAction(fragment, user);
    }

    @Override
    public final void call(Object obj) {
        fragment.onUserSelected(user);
    }
}
