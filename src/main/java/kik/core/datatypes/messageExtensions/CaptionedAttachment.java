/*
 * Holds a text with an optional caption as an attachment that stays in conversation history, asks
 * for notification and requests all four send flags; hasCaption treats a null caption and an empty
 * one alike as absent.
 */
package kik.core.datatypes.messageExtensions;

import kik.core.util.StringUtils;

public class CaptionedAttachment extends MessageAttachment {
    private String caption;
    private String text;

    public CaptionedAttachment(String text) {
        this(text, null);
    }

    public CaptionedAttachment(String text, String caption) {
        super(true, true, FLAGS_RECEIPT_PUSH_QOS);
        this.text = text;
        this.caption = caption;
    }

    public final String getText() {
        return this.text;
    }

    public final String getCaption() {
        return this.caption;
    }

    public final boolean hasCaption() {
        return !StringUtils.isNullOrEmpty(this.caption);
    }
}
