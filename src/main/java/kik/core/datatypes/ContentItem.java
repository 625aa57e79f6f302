package kik.core.datatypes;

/**
 * One named item of a content message: its remote URL and/or its bytes.
 */
public class ContentItem {
    private final String name;
    private final String url;
    private final byte[] bytes;

    public ContentItem(String name, String url, byte[] bytes) {
        this.name = name;
        this.url = url;
        this.bytes = bytes;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public byte[] getBytes() {
        return bytes;
    }
}
