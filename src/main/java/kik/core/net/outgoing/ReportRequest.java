/*
 * Builds a "report" operation that writes the user, group, hashtag and reason as JSON properties.
 * When a message list is given, it also writes a "messages" array with one object per message
 * holding its id, sender and text. No reply parsing is defined here.
 */
package kik.core.net.outgoing;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

import kik.core.datatypes.Message;

/**
 * Reports a user, or a group, to the server for a reason (ReportDialogViewModel), with the chat's
 * messages when the reporter includes them.
 */
public class ReportRequest extends OutgoingRequest {
    private final String user;
    private final String group;
    private final String hashtag;
    private final String reason;
    private final List<Message> messages;

    public ReportRequest(String user, String group, String hashtag, String reason, List<Message> messages) {
        super(null);
        this.user = user;
        this.group = group;
        this.hashtag = hashtag;
        this.reason = reason;
        this.messages = messages;
    }

    @Override
    public String getOperation() {
        return "report";
    }

    @Override
    protected void writeRequest(JsonObject out) {
        out.addProperty("user", user);
        out.addProperty("group", group);
        out.addProperty("hashtag", hashtag);
        out.addProperty("reason", reason);
        // A null list leaves the "messages" key out entirely, while an empty list still writes an
        // empty array.
        if (messages != null) {
            JsonArray history = new JsonArray();
            for (Message message : messages) {
                JsonObject item = new JsonObject();
                item.addProperty("id", message.getId());
                // Each item names its own sender, so the history shows who wrote each message, not
                // only the reported user.
                item.addProperty("from", message.getSender());
                item.addProperty("text", message.getText());
                history.add(item);
            }
            out.add("messages", history);
        }
    }
}
