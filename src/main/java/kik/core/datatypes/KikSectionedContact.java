/*
 * Pairs a contact with the section it falls in: an admin tier, banned, member or none. Neither
 * value changes after construction.
 */
package kik.core.datatypes;

public final class KikSectionedContact {

    private Contact contact;
    private Section section;

    public KikSectionedContact(Contact contact, Section section) {
        this.contact = contact;
        this.section = section;
    }

    public final Contact getContact() {
        return contact;
    }

    public final Section getSection() {
        return section;
    }

    public enum Section {
        SUPER_ADMIN,
        REGULAR_ADMIN,
        BANNED,
        MEMBER,
        NONE
    }
}
