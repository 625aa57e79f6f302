package kik.core.net.outgoing;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kik.core.net.ServerDialogStanzaException;
import kik.core.net.SessionIdProvider;
import kik.core.net.StanzaException;

/**
 * One request to the messaging server. The communicator writes it as a frame of its operation and
 * its fields, and hands the reply back to it: a result fills the request's response fields, an
 * error becomes the StanzaException its promise fails with. The promise resolves with the request
 * itself, so callers read the reply from it.
 */
public abstract class OutgoingRequest {
    public static final int DEFAULT_TIMEOUT = 30000;
    public static final int SHORT_TIMEOUT = 10000;

    private final String id;
    private int timeoutPeriod = DEFAULT_TIMEOUT;
    private int errorCode;
    private String errorText;

    protected OutgoingRequest(String id) {
        this.id = id != null ? id : SessionIdProvider.nextId();
    }

    public final String getId() {
        return id;
    }

    /** The name of the server operation, e.g. "group.create". */
    public abstract String getOperation();

    /** Writes the request's fields. */
    protected abstract void writeRequest(JsonObject out);

    /** Reads a successful reply. */
    protected void parseResponse(JsonObject in) {
    }

    /** Turns an error reply into the exception the request's promise fails with. */
    protected StanzaException parseError(int code, String text, JsonObject in) {
        if (in.has("dialog") && in.get("dialog").isJsonObject()) {
            JsonObject d = in.getAsJsonObject("dialog");
            String action = str(d, "action");
            return new ServerDialogStanzaException(code, text, new CustomDialogDescriptor(str(d, "title"),
                    str(d, "message"), str(d, "button"),
                    action == null ? null : CustomDialogDescriptor.ButtonAction.valueOf(action)));
        }
        Object data = in.has("data") && !in.get("data").isJsonNull() ? in.get("data").getAsString() : null;
        return new StanzaException(code, text, strings(in, "jids"), data);
    }

    public final JsonObject toFrame() {
        JsonObject frame = new JsonObject();
        frame.addProperty("t", "iq");
        frame.addProperty("id", id);
        frame.addProperty("op", getOperation());
        JsonObject data = new JsonObject();
        writeRequest(data);
        frame.add("d", data);
        return frame;
    }

    /** Takes the reply frame: null when it succeeded, else the error to fail with. */
    public final StanzaException handleReply(JsonObject frame) {
        JsonObject data = frame.has("d") && frame.get("d").isJsonObject() ? frame.getAsJsonObject("d") : new JsonObject();
        if ("error".equals(str(frame, "t"))) {
            errorCode = frame.has("code") ? frame.get("code").getAsInt() : StanzaException.UNKNOWN;
            errorText = str(frame, "text");
            return parseError(errorCode, errorText, frame);
        }
        parseResponse(data);
        return null;
    }

    /** Records a failure that no reply brought, such as a timeout or a lost connection. */
    public final void setError(int code, String text) {
        this.errorCode = code;
        this.errorText = text;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorText() {
        return errorText;
    }

    public int getTimeoutPeriod() {
        return timeoutPeriod;
    }

    public void setTimeoutPeriod(int timeoutPeriod) {
        this.timeoutPeriod = timeoutPeriod;
    }

    // helpers for reading and writing frames

    protected static String str(JsonObject in, String key) {
        JsonElement e = in.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    protected static int integer(JsonObject in, String key, int fallback) {
        JsonElement e = in.get(key);
        return e == null || e.isJsonNull() ? fallback : e.getAsInt();
    }

    protected static long number(JsonObject in, String key, long fallback) {
        JsonElement e = in.get(key);
        return e == null || e.isJsonNull() ? fallback : e.getAsLong();
    }

    protected static boolean bool(JsonObject in, String key) {
        JsonElement e = in.get(key);
        return e != null && !e.isJsonNull() && e.getAsBoolean();
    }

    protected static List<String> strings(JsonObject in, String key) {
        List<String> out = new ArrayList<String>();
        JsonElement e = in.get(key);
        if (e != null && e.isJsonArray()) {
            for (JsonElement item : e.getAsJsonArray()) {
                out.add(item.getAsString());
            }
        }
        return out;
    }

    protected static JsonArray array(Collection<String> values) {
        JsonArray out = new JsonArray();
        if (values != null) {
            for (String v : values) {
                out.add(v);
            }
        }
        return out;
    }
}
