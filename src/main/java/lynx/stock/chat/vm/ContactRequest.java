package lynx.stock.chat.vm;

/**
 * Asks the host to show the contact with this jid.
 */
public final class ContactRequest {

    private final String jid;

    public ContactRequest(String jid) {
        this.jid = jid;
    }

    public String getJid() {
        return jid;
    }
}
