/*
 * Runnable carrying a VideoMediaItemFragment and a MediaItemFragment; when run, it passes both to
 * VideoMediaItemFragment.handleMediaItem.
 */
package lynx.stock.chat.fragment;

final class VideoMediaItemTask implements Runnable {
    private final VideoMediaItemFragment fragment;
    /**
     * The second fragment is captured at creation and forwarded unchanged; the handler decides how
     * it relates to the first.
     */
    private final MediaItemFragment mediaItem;

    private VideoMediaItemTask(VideoMediaItemFragment fragment, MediaItemFragment mediaItem) {
        this.fragment = fragment;
        this.mediaItem = mediaItem;
    }

    public static Runnable create(VideoMediaItemFragment fragment, MediaItemFragment mediaItem) {
        return new VideoMediaItemTask(fragment, mediaItem);
    }

    @Override
    public final void run() {
        VideoMediaItemFragment.handleMediaItem(this.fragment, this.mediaItem);
    }
}
