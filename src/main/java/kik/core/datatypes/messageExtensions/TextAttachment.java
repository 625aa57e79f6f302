/*
 * Holds a text string outside history without notification; the no-argument constructor uses the
 * empty string instead of null.
 */
package kik.core.datatypes.messageExtensions;

public class TextAttachment extends MessageAttachment {
    private String text;

    public TextAttachment() {
        this("");
    }

    public TextAttachment(String text) {
        super(false, false);
        this.text = text;
    }

    public final String getText() {
        return this.text;
    }
}
