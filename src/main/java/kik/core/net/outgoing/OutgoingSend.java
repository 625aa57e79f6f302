package kik.core.net.outgoing;

import com.google.gson.JsonObject;

import java.util.Map;

import kik.core.datatypes.Message;
import kik.core.datatypes.messageExtensions.ContentMessage;
import kik.core.datatypes.messageExtensions.MessageAttachment;

/**
 * Sends a chat message to a user or a group, with its content when it has one. The reply tells when
 * the server took it.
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
        ContentMessage content = MessageAttachment.getAttachment(message, ContentMessage.class);
        if (content != null) {
            // the content's app, id and strings, but for the local "int-" ones
            JsonObject c = new JsonObject();
            c.addProperty("app", content.getAppId());
            c.addProperty("id", content.getContentId());
            for (Map.Entry<String, String> e : content.getStrings().entrySet()) {
                if (!e.getKey().startsWith("int-")) {
                    c.addProperty(e.getKey(), e.getValue());
                }
            }
            out.add("content", c);
        }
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
