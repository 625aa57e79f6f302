/*
 * Mutes a conversation: the frame sends the conversation's jid and the until time as a number, and
 * nothing is read from the reply. The id comes from SessionIdProvider, since null is passed up.
 */
package kik.core.net.outgoing;

import com.google.gson.JsonObject;

/**
 * Mutes a conversation until the given time, in milliseconds; 0 mutes it until unmuted.
 */
public class MuteConversationRequest extends OutgoingRequest {
    private final String jid;
    private final long mutedUntil;

    public MuteConversationRequest(String jid, long mutedUntil) {
        super(null);
        this.jid = jid;
        this.mutedUntil = mutedUntil;
    }

    @Override
    public String getOperation() {
        return "convo.mute";
    }

    @Override
    protected void writeRequest(JsonObject out) {
        out.addProperty("jid", jid);
        out.addProperty("until", mutedUntil);
    }

    public String getJid() {
        return jid;
    }

    public long getMutedUntil() {
        return mutedUntil;
    }
}
