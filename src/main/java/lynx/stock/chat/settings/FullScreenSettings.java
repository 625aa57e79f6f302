package lynx.stock.chat.settings;

/**
 * Whether a video chat goes full screen on its own once it connects.
 */
public interface FullScreenSettings {
    boolean isAutomaticFullScreenEnabled();
}
