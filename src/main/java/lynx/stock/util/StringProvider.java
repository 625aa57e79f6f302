package lynx.stock.util;

/**
 * Looks up the app's strings by resource id, formatted with the given arguments.
 */
public interface StringProvider {
    String getString(int resId, Object... formatArgs);
}
