/*
 * Holds a mutable integer starting at 1, in history and asking for notification; the byte argument
 * of the constructor is ignored.
 */
package kik.core.datatypes.messageExtensions;

public class ValueAttachment extends MessageAttachment {
    private int value = 1;

    public ValueAttachment() {
        this((byte) 0);
    }

    public ValueAttachment(byte ignored) {
        super(true, true);
    }

    public final void setValue(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }
}
