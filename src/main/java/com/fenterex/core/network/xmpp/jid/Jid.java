/*
 * Represents a bare XMPP address, local@domain, always built through a shared JidCache so that
 * parsing the same string returns the same instance while that instance is still reachable; this
 * is why equals can be an identity check. getLocalPart and hashCode cache values derived from the
 * stored string.
 */
package com.fenterex.core.network.xmpp.jid;

import com.fenterex.ximodel.XiBareUserJid;

import java.util.HashSet;
import java.util.Set;

import kik.core.datatypes.JidKey;

/**
 * Bare XMPP JID representation
 *
 * NOTE: Instances are interned, so equality is an identity check
 */
public final class Jid
{
    private static final JidCache<Jid> cache = new JidCache<Jid>(50, 100) {
        @Override
        public Jid parseParts(final String value, final int atIndex, final int slashIndex) throws JidFormatException {
            // Slashes are searched only after '@': "user@host/res" gives 9 and is rejected here,
            // while atIndex 0 ("@host") or -1 (no '@') fails the next check.
            if (slashIndex >= 0) {
                throw new JidFormatException("Bare JID expected, resource part found");
            }
            if (atIndex <= 0) {
                throw new JidFormatException("Bare JID expected, no domain found");
            }
            return new Jid(value, atIndex);
        }
    };

    private static Jid intern(String value) {
        return cache.findOrCreate(value);
    }

    // string representation of the JID
    private final String value;

    // position of '@' character
    private final int atIndex;
    // lazily initialized local part
    private String localPart;
    // hash code, lazily initialized at first invocation of hashCode()
    private int hash;

    private Jid(final String value, final int atIndex) {
        this.value = value;
        this.atIndex = atIndex;
    }

    public static Jid parse(final String value) throws JidFormatException {
        return intern(value);
    }

    /**
     * @return localpart string value
     */
    public String getLocalPart() {
        if (localPart == null) {
            localPart = value.substring(0, atIndex);
        }
        return localPart;
    }

    public LocalJid toLocalJid() {
        // A local part holding '/' (possible when the slash comes before '@') makes LocalJid.parse
        // throw JidFormatException.
        return LocalJid.intern(this.getLocalPart());
    }

    @Override
    public boolean equals(final Object o) {
        return this == o;
    }

    @Override
    public int hashCode() {
        // Zero doubles as "not yet computed", so a string whose hash is 0 is rehashed on every
        // call.
        if (hash == 0) {
            hash = value.hashCode();
        }
        return hash;
    }

    @Override
    public String toString() {
        return value;
    }

    public static Jid fromKey(JidKey key) {
        return key == null ? null : intern(key.getBareJid());
    }

    public static Set<Jid> fromKeys(Set<JidKey> keys) {
        Set<Jid> jids = new HashSet<Jid>();
        for (JidKey key : keys) {
            jids.add(Jid.fromKey(key));
        }
        return jids;
    }

    public static Jid fromBareUserJid(XiBareUserJid jid) {
        // The local part must pass LocalJid.parse first, so one holding '@' or '/' throws before
        // the domain is appended.
        return intern(LocalJid.parse(jid.getLocalPart()).getValue() + "@talk.chat.example");
    }
}
