/*
 * Holds one static keyboard state tied to one contact; each register call overwrites both slots,
 * so only the latest pair is remembered.
 */
package lynx.stock.chat;

import kik.core.datatypes.Contact;

import lynx.stock.chat.presentation.MediaTrayPresenterImpl;

/**
 *  Store the registered keyboard state
 */
public final class KeyboardStateRegistry {

    private static MediaTrayPresenterImpl.KeyboardState keyboardState;
    private static Contact keyboardContact;

    public static void register(MediaTrayPresenterImpl.KeyboardState state, Contact contact) {
        keyboardState = state;
        keyboardContact = contact;
    }

    public static MediaTrayPresenterImpl.KeyboardState lookup(final Contact contact) {
        // A null contact, or any contact not equal to the registered one, gets null.
        return contact != null && contact.equals(keyboardContact) ? keyboardState : null;
    }

}
