package lynx.stock.util;

import java.util.ArrayList;
import java.util.List;

import kik.core.datatypes.BotSearchItem;
import kik.core.datatypes.Contact;
import kik.core.datatypes.BotSearchPage;
import kik.core.interfaces.RosterStore;

/**
 * Turns bot search results into roster contacts: the roster's own contact when it knows the bot,
 * else a new one filled from the search item.
 */
public final class ContactUtils {

    private ContactUtils() {
    }

    public static Contact toContact(BotSearchItem item, RosterStore roster) {
        Contact contact = roster == null ? null : roster.getContactOrNull(item.getJid(), true);
        if (contact == null) {
            contact = Contact.fromJid(item.getJid());
            contact.setUsername(item.getUsername());
            BotSearchItem.BotProfile profile = item.getProfile();
            if (profile != null) {
                contact.setDisplayName(profile.getDisplayName());
                contact.setPhotoUrl(profile.getProfilePicUrl());
            }
        }
        contact.setBot(true);
        return contact;
    }

    /** Items without a jid are skipped; a null list gives an empty one. */
    public static List<Contact> toContacts(BotSearchPage list, RosterStore roster) {
        List<Contact> contacts = new ArrayList<>();
        if (list == null || list.getItems() == null) {
            return contacts;
        }
        for (BotSearchItem item : list.getItems()) {
            if (item != null && item.getJid() != null) {
                contacts.add(toContact(item, roster));
            }
        }
        return contacts;
    }
}
