/*
 * Carries a single integer count in an attachment that is kept out of history and never asks for
 * notification.
 */
package kik.core.datatypes.messageExtensions;

public class CountAttachment extends MessageAttachment {
    private int count;

    public CountAttachment(int count) {
        super(false, false);
        this.count = count;
    }

    public final int getCount() {
        return this.count;
    }
}
