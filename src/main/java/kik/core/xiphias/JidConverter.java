package kik.core.xiphias;

import com.fenterex.ximodel.XiBareUserJid;

import java.util.ArrayList;
import java.util.List;

import kik.core.datatypes.Jid;

/**
 * Converts between the jids of the client and the bare jids of the service schemas, which hold
 * only the local part.
 */
public final class JidConverter {
    public static final String USER_DOMAIN = "talk.chat.example";

    private JidConverter() {
    }

    /** The user jid of a schema jid; null for a missing one. */
    public static Jid convert(XiBareUserJid jid) {
        if (jid == null || jid.getLocalPart().isEmpty()) {
            return null;
        }
        return new Jid(jid.getLocalPart(), USER_DOMAIN, null);
    }

    /** The schema jid of a jid of any form ("node@domain/resource", a Jid, ...). */
    public static XiBareUserJid toBareUserJid(Object jid) {
        String text = jid == null ? "" : jid.toString();
        int at = text.indexOf('@');
        int slash = text.indexOf('/');
        String local = at >= 0 ? text.substring(0, at) : slash >= 0 ? text.substring(0, slash) : text;
        return XiBareUserJid.newBuilder().setLocalPart(local).build();
    }

    public static List<XiBareUserJid> convertAll(List<String> jids) {
        List<XiBareUserJid> out = new ArrayList<XiBareUserJid>();
        for (String jid : jids) {
            out.add(toBareUserJid(jid));
        }
        return out;
    }
}
