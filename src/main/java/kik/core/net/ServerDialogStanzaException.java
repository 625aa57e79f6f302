package kik.core.net;

import kik.core.net.outgoing.CustomDialogDescriptor;

/**
 * An error reply that asks the client to show a dialog the server describes.
 */
public class ServerDialogStanzaException extends StanzaException {
    private static final long serialVersionUID = 1L;

    private final CustomDialogDescriptor dialogDescriptor;

    public ServerDialogStanzaException(int errorCode, String errorText, CustomDialogDescriptor dialogDescriptor) {
        super(errorCode, errorText);
        this.dialogDescriptor = dialogDescriptor;
    }

    public CustomDialogDescriptor getDialogDescriptor() {
        return dialogDescriptor;
    }
}
