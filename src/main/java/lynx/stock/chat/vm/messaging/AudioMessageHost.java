package lynx.stock.chat.vm.messaging;

import java.io.File;

import rx.Observable;

/** A voice message bubble as its player sees it: the audio file, its download and progress. */
public interface AudioMessageHost {
    Observable<File> getFile();

    Observable<Boolean> shouldDownload();

    Observable<Integer> getProgressUpdates();

    void resetLoading();

    void onDetach();

    Observable<Boolean> getEmptyFlag();

    /** The message's length in seconds. */
    int getDurationSeconds();
}
