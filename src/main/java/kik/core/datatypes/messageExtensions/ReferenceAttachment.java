/*
 * Carries one reference string in an attachment kept in conversation history that does not ask for
 * notification.
 */
package kik.core.datatypes.messageExtensions;

public class ReferenceAttachment extends MessageAttachment {
    private String reference;

    public ReferenceAttachment(String reference) {
        super(true, false);
        this.reference = reference;
    }

    public final String getReference() {
        return this.reference;
    }
}
