package kik.core.util;

/**
 * Reads data URLs ("data:[type][;base64],payload").
 */
public final class DataUrls {
    private DataUrls() {
    }

    /** The payload: what follows the first comma; the whole text when there is none. */
    public static String getPayload(String dataUrl) {
        if (dataUrl == null) {
            return null;
        }
        int comma = dataUrl.indexOf(',');
        return comma < 0 ? dataUrl : dataUrl.substring(comma + 1);
    }
}
