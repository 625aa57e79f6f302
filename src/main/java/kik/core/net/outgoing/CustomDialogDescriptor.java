package kik.core.net.outgoing;

/**
 * A dialog the server asks the client to show: its texts and what its one button does.
 */
public class CustomDialogDescriptor {
    public enum ButtonAction {
        DISMISS, FORCEQUIT
    }

    private final String title;
    private final String message;
    private final String buttonText;
    private final ButtonAction buttonAction;

    public CustomDialogDescriptor(String title, String message, String buttonText, ButtonAction buttonAction) {
        this.title = title;
        this.message = message;
        this.buttonText = buttonText;
        this.buttonAction = buttonAction;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public String getButtonText() {
        return buttonText;
    }

    public ButtonAction getButtonAction() {
        return buttonAction;
    }
}
