package lynx.stock.chat.vm.messaging;

import java.io.File;

import rx.Observable;
import rx.functions.Func1;

/** Switches to the video's file while the bubble wants it downloaded, else to no file. */
final class VideoFileSwitchMapper implements Func1<Boolean, Observable<File>> {
    private final Observable videoFileObservable;

    private VideoFileSwitchMapper(Observable videoFileObservable) {
        this.videoFileObservable = videoFileObservable;
    }

    static VideoFileSwitchMapper create(Observable videoFileObservable) {
        return new VideoFileSwitchMapper(videoFileObservable);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Observable<File> call(Boolean download) {
        return (Observable<File>) VideoMessageViewModel.videoFileIfDownload(videoFileObservable, download);
    }
}
