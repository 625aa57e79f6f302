/*
 * Shared raw Comparator that orders sectioned contacts through a static method on the group
 * members fragment; one stateless instance is reused for every sort.
 */
package lynx.stock.chat.fragment;

import java.util.Comparator;

import kik.core.datatypes.KikSectionedContact;

final class SectionedContactComparator implements Comparator {
    private static final SectionedContactComparator INSTANCE = new SectionedContactComparator();

    private SectionedContactComparator() {
    }

    public static Comparator getInstance() {
        return INSTANCE;
    }

    @Override
    public final int compare(Object first, Object second) {
        // Both arguments are cast, so sorting anything other than KikSectionedContact elements
        // throws ClassCastException.
        return KikGroupMembersListFragment.compareSectionedContacts((KikSectionedContact) first, (KikSectionedContact) second);
    }
}
