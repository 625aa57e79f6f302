package lynx.stock.util;

/**
 * Hands a chat's vertical drags to the video chat panel above it, which can open with the drag.
 */
public final class ScrollDispatcher {

    private ScrollDispatcher() {
    }

    /** Each method returns whether the video panel took the event. */
    public interface VideoScrollListener {
        boolean onVideoScrollBy(float distance);

        boolean onVideoScrollReleased();
    }
}
