package kik.core.datatypes;

/**
 * One text entry of a content message (the text under one key of its strings), as the message
 * views list them.
 */
public final class ContentEntry {
    private final String text;

    public ContentEntry(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
