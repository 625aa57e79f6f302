package kik.core.net.outgoing;

import com.google.gson.JsonObject;

import kik.core.datatypes.Message;

/**
 * Sends a chat message to a user or a group. The reply tells when the server took it.
 */
public class OutgoingSend extends OutgoingRequest {
    private final String to;
    private final Message message;
    private long serverTimestamp;

    public OutgoingSend(String to, Message message) {
        super(message.getId());
        this.to = to;
        this.message = message;
    }

    @Override
    public String getOperation() {
        return "message.send";
    }

    @Override
    protected void writeRequest(JsonObject out) {
        out.addProperty("to", to);
        out.addProperty("body", message.getText());
        out.addProperty("ts", message.getTimestamp());
    }

    @Override
    protected void parseResponse(JsonObject in) {
        serverTimestamp = number(in, "ts", message.getTimestamp());
    }

    public String getTo() {
        return to;
    }

    public Message getMessage() {
        return message;
    }

    public long getServerTimestamp() {
        return serverTimestamp;
    }
}
