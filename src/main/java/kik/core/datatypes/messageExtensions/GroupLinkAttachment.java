/*
 * Holds a group link text, a label and an enabled flag in history without notification, and
 * derives a URL from the link when the link contains the group-link marker.
 */
package kik.core.datatypes.messageExtensions;

public class GroupLinkAttachment extends MessageAttachment {
    private String link;
    private String label;
    private String url;
    private boolean enabled;

    public GroupLinkAttachment(String link, String label, boolean enabled) {
        super(true, false);

        String url = null;

        this.link = link;
        this.label = label;
        this.enabled = enabled;

        // Build a URL from the group link part of the text, if present
        if (this.link != null) {
            // The URL keeps the text from the first occurrence of the marker onward, with the http
            // scheme put in front. Text before the marker is dropped, and with no marker or a null
            // link the URL stays null.
            int index = this.link.indexOf("chat.example/g");
            if (index >= 0) {
                url = "http://" + this.link.substring(index);
            }
        }

        this.url = url;
    }

    public final String getLink() {
        return this.link;
    }

    public final String getLabel() {
        return this.label;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public final String getUrl() {
        return this.url;
    }
}
