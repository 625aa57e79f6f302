/*
 * Immutable holder for one Jid, set at construction and read through getJid.
 */
package lynx.stock.chat.vm.profile;

import com.fenterex.core.network.xmpp.jid.Jid;

public final class JidHolder {
	public JidHolder(Jid jid) {
		this.jid = jid;
	}
	
	public final Jid getJid() {
		return jid;
	}
	
	private final Jid jid; 
}
