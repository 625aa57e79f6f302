/*
 * Contract between gallery view models and the media source: loader callbacks and a stream for the
 * cursor, refresh and release of the query, per-item image requests, and conversion of picker
 * results.
 */
package lynx.stock.gallery;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.support.v4.app.LoaderManager;

import com.fenterex.cache.GalleryImageRequest;

import lynx.stock.chat.vm.ViewModelHost;

import rx.Observable;

public interface IGalleryCursorLoader extends LoaderManager.LoaderCallbacks<Cursor> {
    GalleryImageRequest getImageRequest(GalleryItem item, BitmapFactory.Options decodeOptions);

    GalleryItem toGalleryItem(Intent data, int requestcode, ViewModelHost callback);

    void refresh();

    void release();

    Observable<Cursor> observeChanges();

    void notifyContentChanged();
}
