/*
 * Content message backed by a downloadable file, reporting download progress, a state code and
 * whether a download should start.
 */
package lynx.stock.chat.vm.messaging;

import java.io.File;

import rx.Observable;

public interface FileContentMessageViewModel extends IContentMessageViewModel {
    Observable<File> getFile();

    Observable<Integer> getProgressPercent();

    int getState();

    Observable<Boolean> shouldDownload();
}
