/*
 * Runnable that holds a Bitmap thumbnail and, when run, passes it with the captured fragment to
 * VideoMediaItemFragment.handleThumbnail.
 */
package lynx.stock.chat.fragment;

import android.graphics.Bitmap;

final class VideoThumbnailTask implements Runnable {
    private final VideoMediaItemFragment fragment;
    private final Bitmap thumbnail;

    private VideoThumbnailTask(VideoMediaItemFragment fragment, Bitmap thumbnail) {
        this.fragment = fragment;
        // The Bitmap reference is kept until run, so the image stays reachable for as long as this
        // task is.
        this.thumbnail = thumbnail;
    }

    public static Runnable create(VideoMediaItemFragment fragment, Bitmap thumbnail) {
        return new VideoThumbnailTask(fragment, thumbnail);
    }

    @Override
    public final void run() {
        VideoMediaItemFragment.handleThumbnail(this.fragment, this.thumbnail);
    }
}
