package lynx.stock.videochat;

/**
 * Handed over in onControllerReady; it covers connect, state change and disconnect.
 */
public interface VideoViewActions {
    void onConnected();

    void onRatingSubmitted(int rating);

    void onRatingSkipped();
}
