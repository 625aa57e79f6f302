/*
 * Wraps one boolean flag in an attachment that is kept out of history and does not ask for
 * notification.
 */
package kik.core.datatypes.messageExtensions;

public class FlagAttachment extends MessageAttachment {
    private final boolean flag;

    public FlagAttachment(boolean flag) {
        super(false, false);
        this.flag = flag;
    }

    public final boolean isFlag() {
        return this.flag;
    }
}
