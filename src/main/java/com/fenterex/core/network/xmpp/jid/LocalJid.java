/*
 * Represents a JID local part with no '@' or '/', interned through its own JidCache so that equal
 * strings map to one reachable instance and equals compares identity; Jid reaches it through the
 * package-private intern.
 */
package com.fenterex.core.network.xmpp.jid;

public final class LocalJid
{
    private static final JidCache<LocalJid> cache = new JidCache<LocalJid>(10, 50) {
        @Override
        public LocalJid parseParts(final String value, final int atIndex, final int slashIndex) throws JidFormatException {
            // With no '@', JidCache searches for '/' from index 0: "ab/c" gives 2 and is rejected
            // here.
            if (slashIndex >= 0) {
                throw new JidFormatException("Local JID expected, resource part found");
            }
            if (atIndex >= 0) {
                throw new JidFormatException("Local JID expected, resource part found");
            }
            return new LocalJid(value);
        }
    };
    static LocalJid intern(String value) {
        return cache.findOrCreate(value);
    }
    public static LocalJid parse(final String value) throws JidFormatException {
        return intern(value);
    }

    // string representation of the JID
    private final String value;

    // hash code, lazily initialized at first invocation of hashCode()
    private int hash;

    private LocalJid(final String value) {
        this.value = value;
    }
    public final String getValue() {
        return value;
    }

    @Override
    public boolean equals(final Object o) {
        return this == o;
    }

    @Override
    public int hashCode() {
        // Zero means not yet computed, so a string hashing to 0 is rehashed on each call.
        if (hash == 0) {
            hash = value.hashCode();
        }
        return hash;
    }

    @Override
    public String toString() {
        return value;
    }
}
