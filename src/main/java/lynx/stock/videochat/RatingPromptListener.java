package lynx.stock.videochat;

/**
 * Asked to show the call rating prompt, whose answers go to the given listener.
 */
public interface RatingPromptListener {
  void showRatingPrompt(CallRatingListener listener);
}
