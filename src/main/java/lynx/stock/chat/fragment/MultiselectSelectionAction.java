/*
 * Rx callback tied to one contact: it disregards the emitted value and tells the multiselect
 * fragment that this contact's selection changed.
 */
package lynx.stock.chat.fragment;

import kik.core.datatypes.Contact;

final class MultiselectSelectionAction implements rx.functions.Action1 {
    private final KikMultiselectContactsListFragment fragment;
    private final Contact user;

    private MultiselectSelectionAction(KikMultiselectContactsListFragment fragment, Contact user) {
        this.fragment = fragment;
        // The contact is fixed at creation, so every emission reports the same user.
        this.user = user;
    }

    public static rx.functions.Action1 create(KikMultiselectContactsListFragment fragment, Contact user) {
        return new MultiselectSelectionAction(fragment, user);
    }

    @Override
    public final void call(Object obj) {
        fragment.onSelectionChanged(user);
    }
}
