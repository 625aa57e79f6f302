/*
 * Builds a "convo.unmute" operation whose only payload is the conversation's jid, which getJid
 * also returns.
 */
package kik.core.net.outgoing;

import com.google.gson.JsonObject;

/**
 * Lifts the mute of a conversation.
 */
public class UnmuteConversationRequest extends OutgoingRequest {
    private final String jid;

    public UnmuteConversationRequest(String jid) {
        super(null);
        this.jid = jid;
    }

    @Override
    public String getOperation() {
        return "convo.unmute";
    }

    @Override
    protected void writeRequest(JsonObject out) {
        out.addProperty("jid", jid);
    }

    public String getJid() {
        return jid;
    }
}
