package kik.core.net.messageExtensions;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import kik.core.datatypes.Contact;
import kik.core.datatypes.FriendPickerAttachment;
import kik.core.interfaces.RosterStore;

/**
 * Encodes an attachment into text that travels in a message's caption: URL-safe Base64 of a
 * JSON list of the picked users, each with the username the roster knows for it.
 */
public final class AttachmentEncoder {
    private AttachmentEncoder() {
    }

    public static String encode(FriendPickerAttachment attachment, RosterStore rosterStore) {
        JsonArray users = new JsonArray();
        for (String jid : attachment.getSelectedUsers()) {
            JsonObject user = new JsonObject();
            user.addProperty("jid", jid);
            Contact contact = rosterStore == null ? null : rosterStore.getContactById(jid);
            if (contact != null && contact.getUsername() != null) {
                user.addProperty("username", contact.getUsername());
            }
            users.add(user);
        }
        return Base64.getUrlEncoder().withoutPadding().encodeToString(users.toString().getBytes(StandardCharsets.UTF_8));
    }
}
