/*
 * Read-only view of a contact: its display name and its Jid.
 */
package lynx.stock.chat.vm;

import com.fenterex.core.network.xmpp.jid.Jid;

public interface ContactIdentity {
    String getName();

    Jid getJid();
}
