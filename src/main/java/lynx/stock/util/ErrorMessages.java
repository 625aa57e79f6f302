package lynx.stock.util;

import android.content.Context;

import lynx.stock.R;

/**
 * The text shown for a failed request: the server's or the error's own message where it has one,
 * else the app's generic error text.
 */
public final class ErrorMessages {

    private ErrorMessages() {
    }

    private static String generic() {
        Context context = DeviceUtils.appContext();
        return context == null ? "" : context.getString(R.string.default_stanza_error);
    }

    public static String fromThrowable(Throwable error) {
        String message = error == null ? null : error.getMessage();
        return message == null || message.trim().isEmpty() ? generic() : message;
    }

    public static String messageFor(Throwable error) {
        return fromThrowable(error);
    }

    /** The generic text, with the code the server gave. */
    public static String forErrorCode(int errorCode) {
        return generic() + " (" + errorCode + ")";
    }
}
