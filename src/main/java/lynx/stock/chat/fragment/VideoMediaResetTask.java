/*
 * Runnable that calls the static VideoMediaItemFragment.resetVideo on the fragment passed to
 * create, so the reset can be queued.
 */
package lynx.stock.chat.fragment;

final class VideoMediaResetTask implements Runnable {
    private final VideoMediaItemFragment fragment;

    private VideoMediaResetTask(VideoMediaItemFragment fragment) {
        this.fragment = fragment;
    }

    public static Runnable create(VideoMediaItemFragment fragment) {
        return new VideoMediaResetTask(fragment);
    }

    @Override
    public final void run() {
        VideoMediaItemFragment.resetVideo(this.fragment);
    }
}
