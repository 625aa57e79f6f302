package kik.core.datatypes;

/**
 * One named image of a content message: its remote URL and/or its bytes.
 */
public class ContentImage extends ContentItem {
    public ContentImage(String name, String url, byte[] bytes) {
        super(name, url, bytes);
    }
}
