package lynx.stock.chat.state;

import lynx.stock.chat.settings.FullScreenSettings;

/**
 * The chat screens' shared state, made once for the application; the video chat reads from it
 * whether to go full screen on its own.
 */
public class ChatState implements FullScreenSettings {
    /** A connected video chat always goes full screen on its own; nothing turns it off. */
    @Override
    public boolean isAutomaticFullScreenEnabled() {
        return true;
    }
}
