package lynx.stock.chat.vm.messaging;

import java.io.File;

import rx.functions.Action1;

/** Once a video's file is at hand, readies the player for it. */
final class VideoFileLoadedAction implements Action1<Object> {
    private final VideoMessageViewModel viewModel;

    private VideoFileLoadedAction(VideoMessageViewModel viewModel) {
        this.viewModel = viewModel;
    }

    static VideoFileLoadedAction create(VideoMessageViewModel viewModel) {
        return new VideoFileLoadedAction(viewModel);
    }

    @Override
    public void call(Object file) {
        if (file instanceof File) {
            viewModel.prepare();
        }
    }
}
