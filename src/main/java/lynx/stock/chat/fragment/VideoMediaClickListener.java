/*
 * View click listener that calls VideoMediaItemFragment.handleClick for the captured fragment. The
 * clicked View is not forwarded, so every view sharing this listener behaves the same.
 */
package lynx.stock.chat.fragment;

import android.view.View;

final class VideoMediaClickListener implements View.OnClickListener {
    private final VideoMediaItemFragment fragment;

    private VideoMediaClickListener(VideoMediaItemFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(VideoMediaItemFragment fragment) {
        return new VideoMediaClickListener(fragment);
    }

    @Override
    public final void onClick(View view) {
        VideoMediaItemFragment.handleClick(this.fragment);
    }
}
