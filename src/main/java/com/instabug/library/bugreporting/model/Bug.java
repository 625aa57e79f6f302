/*
 * Holds one report while it is being written and turns it into the JSON the backend receives.
 * Setters return the report, so calls chain. toJson reads every attachment's file from disk only
 * when it is called, so those files must still exist at that point.
 */
package com.instabug.library.bugreporting.model;

import android.util.Base64;

import com.instabug.library.model.Attachment;
import com.instabug.library.model.State;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * A report the user is writing: its type, message, device state and attachments.
 */
public class Bug {

    public enum Type {
        BUG,
        FEEDBACK
    }

    /**
     * A random UUID is made once per instance and sent as the report's "id".
     */
    private final String id = UUID.randomUUID().toString();
    private Type type;
    private String message;
    private State state;
    private String categoryLabel;
    private final List<Attachment> attachments = new ArrayList<>();

    public Bug(Type type) {
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public Type getType() {
        return type;
    }

    public String getMessage() {
        return message;
    }

    public Bug setMessage(String message) {
        this.message = message;
        return this;
    }

    public State getState() {
        return state;
    }

    public Bug setState(State state) {
        this.state = state;
        return this;
    }

    public String getCategoryLabel() {
        return categoryLabel;
    }

    public Bug setCategoryLabel(String categoryLabel) {
        this.categoryLabel = categoryLabel;
        return this;
    }

    /**
     * Returns the list itself, not a copy, so callers add attachments to it directly and toJson
     * sees them.
     */
    public List<Attachment> getAttachments() {
        return attachments;
    }

    /**
     * The report as the backend takes it; each attachment's file goes along in base64.
     */
    public JSONObject toJson() throws JSONException, IOException {
        JSONArray files = new JSONArray();
        for (Attachment attachment : attachments) {
            JSONObject file = new JSONObject()
                    .put("type", attachment.getType().name().toLowerCase())
                    .put("file_type", attachment.getFileType())
                    .put("name", new File(attachment.getLocalPath()).getName());
            // Each file is read whole into one array sized by its length. A missing or unreadable
            // file throws IOException, and then no JSON is returned at all. The finally block
            // closes the file even on that path.
            RandomAccessFile in = new RandomAccessFile(attachment.getLocalPath(), "r");
            try {
                byte[] bytes = new byte[(int) in.length()];
                in.readFully(bytes);
                file.put("content", Base64.encodeToString(bytes, Base64.NO_WRAP));
            } finally {
                in.close();
            }
            files.put(file);
        }
        // A null message is sent as an empty string and a null state as JSON null. A null category
        // goes to put, and org.json drops the "category" key for a null value. The type goes out
        // in lower case, e.g. "bug" or "feedback".
        return new JSONObject()
                .put("id", id)
                .put("type", type.name().toLowerCase())
                .put("message", message == null ? "" : message)
                .put("category", categoryLabel)
                .put("state", state == null ? JSONObject.NULL : state.toJson())
                .put("attachments", files);
    }
}
