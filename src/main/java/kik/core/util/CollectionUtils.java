package kik.core.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

import kik.core.datatypes.Contact;
import kik.core.interfaces.RosterStore;

/**
 * Helpers over lists of contacts.
 */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    /** The contacts that the user has not blocked, in order; null entries dropped. */
    public static List<Contact> filterContacts(List<Contact> contacts, RosterStore roster) {
        List<Contact> result = new ArrayList<>();
        if (contacts == null) {
            return result;
        }
        for (Contact contact : contacts) {
            if (contact != null && !contact.isBlocked()
                    && (roster == null || !roster.isBlocked(contact.getIdentifier()))) {
                result.add(contact);
            }
        }
        return result;
    }

    /** The contacts whose username or display name starts with the query, ignoring case. */
    public static List<Contact> filterByQuery(Collection<Contact> contacts, String query) {
        List<Contact> result = new ArrayList<>();
        if (contacts == null) {
            return result;
        }
        String q = query == null ? "" : query.toLowerCase(Locale.US);
        for (Contact contact : contacts) {
            if (contact == null) {
                continue;
            }
            String username = contact.getUsername() == null ? "" : contact.getUsername().toLowerCase(Locale.US);
            String name = contact.getDisplayName() == null ? "" : contact.getDisplayName().toLowerCase(Locale.US);
            if (username.startsWith(q) || name.startsWith(q)) {
                result.add(contact);
            }
        }
        return result;
    }

    /**
     * A comma-separated summary of the given contacts for analytics: the username of each that
     * the roster knows, else its id.
     */
    public static String summarizeContacts(Collection<String> ids, RosterStore roster) {
        StringBuilder out = new StringBuilder();
        if (ids == null) {
            return "";
        }
        for (String id : ids) {
            Contact contact = roster == null ? null : roster.getContactById(id);
            String name = contact != null && contact.getUsername() != null ? contact.getUsername() : id;
            if (out.length() > 0) {
                out.append(',');
            }
            out.append(name);
        }
        return out.toString();
    }
}
