package lynx.stock.videochat;

/**
 * Handed over in showRatingPrompt; told when the call rating prompt shows and how it is answered.
 */
public interface CallRatingListener {
    void onRatingShown();

    void onRatingSubmitted(int rating);

    void onRatingSkipped();
}
