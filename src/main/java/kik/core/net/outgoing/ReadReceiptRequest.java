package kik.core.net.outgoing;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

/**
 * Tells the senders of received messages that they were read here: the server passes it on to each
 * sender as a "read" receipt of their messages.
 */
public class ReadReceiptRequest extends OutgoingRequest {
    private final List<String> messageIds;

    public ReadReceiptRequest(List<String> messageIds) {
        super(null);
        this.messageIds = messageIds;
    }

    @Override
    public String getOperation() {
        return "message.read";
    }

    @Override
    protected void writeRequest(JsonObject out) {
        JsonArray ids = new JsonArray();
        for (String id : messageIds) {
            ids.add(id);
        }
        out.add("ids", ids);
    }
}
