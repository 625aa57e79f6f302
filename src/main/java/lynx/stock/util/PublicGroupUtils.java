package lynx.stock.util;

import kik.core.interfaces.LocalStorage;

/**
 * What the app remembers about the user and public groups.
 */
public final class PublicGroupUtils {

    /** How many public groups the user has joined from the app. */
    public static final String JOIN_COUNT_KEY = "kik.publicgroup.joined";

    private PublicGroupUtils() {
    }

    public static void recordJoin(LocalStorage storage) {
        Integer joined = storage.getIntegerValue(JOIN_COUNT_KEY);
        storage.putInteger(JOIN_COUNT_KEY, joined == null ? 1 : joined + 1);
    }
}
