package kik.core.net;

import java.util.ArrayList;
import java.util.List;

/**
 * The server's error reply to one request: a numeric code, a text, and what else the reply
 * carried (the jids it names, or a value such as a message to show).
 */
public class StanzaException extends Exception {
    private static final long serialVersionUID = 1L;

    /** The code given to failures that carry no code of their own. */
    public static final int UNKNOWN = 100;
    /** No reply came before the request's timeout. */
    public static final int TIMEOUT = 101;

    private final int errorCode;
    private final String errorText;
    private final List<String> errorJids;
    private final Object errorData;

    public StanzaException(int errorCode, String errorText) {
        this(errorCode, errorText, null, null);
    }

    public StanzaException(int errorCode, String errorText, List<String> errorJids, Object errorData) {
        super(errorCode + (errorText == null ? "" : ": " + errorText));
        this.errorCode = errorCode;
        this.errorText = errorText;
        this.errorJids = errorJids == null ? new ArrayList<String>() : errorJids;
        this.errorData = errorData;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorText() {
        return errorText;
    }

    public List<String> getErrorJids() {
        return errorJids;
    }

    public Object getErrorData() {
        return errorData;
    }

    /** The code of a StanzaException, or UNKNOWN for any other throwable. */
    public static int errorCodeOf(Throwable error) {
        return error instanceof StanzaException ? ((StanzaException) error).getErrorCode() : UNKNOWN;
    }

    public static int getErrorCode(Throwable error) {
        return errorCodeOf(error);
    }

    /** The text of a StanzaException, or the throwable's own message. */
    public static String getErrorText(Throwable error) {
        if (error instanceof StanzaException) {
            return ((StanzaException) error).getErrorText();
        }
        return error == null ? null : error.getMessage();
    }
}
