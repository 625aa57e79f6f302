/*
 * Turns a Message into a "message.send" frame. The frame carries the text, the timestamp, optional
 * core bytes and, when the message has a ContentMessage attachment, a nested content object with
 * its strings, file links, images, data, link action and layout. Binary parts travel as Base64
 * text. The frame id is the message's own id, and the server's timestamp from the reply is kept
 * for the caller.
 */
package kik.core.net.outgoing;

import com.google.gson.JsonObject;

import java.util.Base64;
import java.util.Map;

import kik.core.datatypes.ContentImage;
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
        // The request takes the message's id; if that id is null, OutgoingRequest draws a new one.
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
        if (message.getCoreMessageBytes() != null) {
            // the parsed part: keyboards, markdown, visibility rules
            out.addProperty("core", Base64.getEncoder().encodeToString(message.getCoreMessageBytes()));
        }
        ContentMessage content = MessageAttachment.getAttachment(message, ContentMessage.class);
        if (content != null) {
            // the content's app, id and strings, but for the local "int-" ones; its file links, named images,
            // preview data, link action and layout
            JsonObject c = new JsonObject();
            c.addProperty("app", content.getAppId());
            c.addProperty("id", content.getContentId());
            JsonObject strings = new JsonObject();
            for (Map.Entry<String, String> e : content.getStrings().entrySet()) {
                if (!e.getKey().startsWith("int-")) {
                    strings.addProperty(e.getKey(), e.getValue());
                }
            }
            c.add("strings", strings);
            JsonObject links = new JsonObject();
            // Walks every link type and writes only those the content has, each keyed by its enum
            // constant's name.
            for (ContentMessage.ContentLinkFileType type : ContentMessage.ContentLinkFileType.values()) {
                if (content.hasContentLink(type)) {
                    links.addProperty(type.name(), content.getContentLink(type));
                }
            }
            c.add("links", links);
            JsonObject images = new JsonObject();
            // Each image becomes an object keyed by its name, with "url" and "data" each left out
            // when null, so an image with neither is sent as an empty object.
            for (ContentImage image : content.getImages()) {
                JsonObject i = new JsonObject();
                if (image.getUrl() != null) {
                    i.addProperty("url", image.getUrl());
                }
                if (image.getBytes() != null) {
                    i.addProperty("data", Base64.getEncoder().encodeToString(image.getBytes()));
                }
                images.add(image.getName(), i);
            }
            c.add("images", images);
            // The content's own data is optional and goes out Base64 encoded under "data".
            if (content.getContentData() != null) {
                c.addProperty("data", Base64.getEncoder().encodeToString(content.getContentData()));
            }
            ContentMessage.ContextualLinkAction action = content.getContextualLinkAction();
            // The action type is written by its enum name, and its text only when present.
            c.addProperty("action", action.getActionType().name());
            if (action.getText() != null) {
                c.addProperty("action-text", action.getText());
            }
            c.addProperty("layout", content.getContentLayout().name());
            out.add("content", c);
        }
    }

    @Override
    protected void parseResponse(JsonObject in) {
        // Falls back to the message's local timestamp when the reply has no "ts": a message
        // stamped 1000 with a bare reply reports 1000. Before any reply the value is 0.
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
