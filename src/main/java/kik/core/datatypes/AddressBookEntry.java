package kik.core.datatypes;

/**
 * One entry of the phone's address book as it is uploaded for friend matching: the contact's
 * name and a phone number or email address.
 */
public class AddressBookEntry {
    private final String name;
    private final String value;

    public AddressBookEntry(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
