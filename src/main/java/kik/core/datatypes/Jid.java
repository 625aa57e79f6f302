/*
 * Immutable account identifier made of a node, a domain and an optional resource. parse splits a
 * string at its first '/' and its first '@'. The constructor rejects a null node or domain and
 * builds the bare and full string forms once. equals and hashCode use only node and domain, so two
 * values that differ only in resource are equal and hash alike. toBareJid converts to the
 * network-layer Jid type by reparsing node@domain.
 */
package kik.core.datatypes;

import com.fenterex.core.network.xmpp.jid.JidFormatException;

public final class Jid implements JidKey {
    private final String domain;
    private final String node;
    private final String resource;
    private final String bareJid;
    private final String fullJid;

    public final String getBareJid() {
        return this.bareJid;
    }

    @Override
    public final String toString() {
        return this.node + "@" + this.domain + '/' + this.resource;
    }

    /**
     * Worked example: "user@host/res" gives bar=9, resource "res", domainEnd=9, at=4, node "user"
     * and domain "host". Without an '@' the node is null and null is returned. An '@' after the
     * first '/' makes at+1 exceed domainEnd, and substring throws.
     */
    public static Jid parse(final String jid) {
        final int bar = jid.indexOf('/');
        final String resource = bar >= 0 ? jid.substring(bar + 1, jid.length()) : null;
        final int domainEnd = bar >= 0 ? bar : jid.length();
        final int at = jid.indexOf('@');
        final String node = at >= 0 ? jid.substring(0, at) : null;
        final String domain = jid.substring(at + 1, domainEnd);
        if (node != null && domain != null) {
            return new Jid(node, domain, resource);
        }
        return null;
    }

    public Jid(final String node, final String domain, final String resource) {
        this.domain = domain;
        this.node = node;
        this.resource = resource;
        if (this.node == null || this.domain == null) {
            throw new IllegalArgumentException("Node and domain of JID must not be null");
        }

        String jid = this.domain;

        if (node != null) {
            jid = this.node + "@" + jid;
        }

        // An empty resource is treated like a null one, so the full form of "user@host" has no
        // trailing slash.
        if (this.resource != null && this.resource.length() > 0) {
            jid += "/" + this.resource;
        }

        this.fullJid = jid;
        this.bareJid = this.node + "@" + this.domain;

    }

    public final String getFullJid() {
        return (fullJid);
    }

    public final String getNode() {
        return this.node;
    }

    public final String getDomain() {
        return this.domain;
    }

    @Override
    public final boolean equals(final Object o) {
        return o instanceof Jid && (isSameAccount((Jid) o));
    }

    public final boolean isSameAccount(final Jid rhs) {
        if (rhs == null)
            return false;
        if (rhs == this)
            return true;
        return (node.equals(rhs.node) && domain.equals(rhs.domain));
    }

    @Override
    public final int hashCode() {
        return node.hashCode() ^ (domain.hashCode() << 16);
    }

    public final com.fenterex.core.network.xmpp.jid.Jid toBareJid() {
        if (domain == null || domain.length() == 0) {
            throw new JidFormatException("Missing domain in bare JID");
        }
        return com.fenterex.core.network.xmpp.jid.Jid.parse(node + "@" + domain);
    }
}
