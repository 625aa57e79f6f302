package kik.core.util;

import kik.core.datatypes.Contact;
import kik.core.datatypes.Jid;

/**
 * Tells group JIDs from user JIDs and formats hashtags.
 */
public final class JidValidator {
    public static final String GROUP_DOMAIN_PREFIX = "groups.";

    private JidValidator() {
    }

    /** True for a JID on a groups domain ("...@groups.host"). */
    public static boolean isGroupJid(String jid) {
        if (jid == null) {
            return false;
        }
        int at = jid.indexOf('@');
        return at > 0 && jid.startsWith(GROUP_DOMAIN_PREFIX, at + 1);
    }

    public static boolean isGroupJid(Contact contact) {
        return contact != null && isGroupJid(contact.getIdentifier());
    }

    /** The name as a hashtag: with a leading '#'. */
    public static String toHashtag(String name) {
        if (name == null) {
            return null;
        }
        return name.startsWith("#") ? name : "#" + name;
    }

    public static String formatHashtag(String tag) {
        return toHashtag(tag);
    }

    /** A group's code shown as a name: as a hashtag. */
    public static String formatGroupName(String code) {
        return toHashtag(code);
    }

    /** The JID as shown to the user: its node, the part before '@'. */
    public static String format(Jid jid) {
        return jid == null ? null : jid.getNode();
    }
}
