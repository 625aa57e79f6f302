package lynx.stock.util;

/**
 * Told how the user answered an address book permission or privacy prompt.
 */
public interface PermissionListener {

    /** The user confirmed; settingsChanged is true only when the answer changed the setting. */
    void onConfirmed(boolean settingsChanged);

    void onCancelled();
}
