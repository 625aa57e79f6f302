/*
 * Queries the external media store for images and mp4 videos, newest first, through a
 * support-library cursor loader, and republishes each loaded cursor on a BehaviorSubject so new
 * subscribers get the latest cursor at once. The constructor registers a content observer on
 * external images and starts the loader. Any change there restarts the loader, and release undoes
 * both steps. The class also turns a picker result intent into a GalleryItem: it resolves the URI
 * to a path, copies the content to a temporary file and reads a video's duration. It builds image
 * requests for items as well.
 */
package lynx.stock.gallery;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.ContentObserver;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;

import com.fenterex.cache.GalleryImageRequest;

import java.io.File;
import java.io.IOException;

import kik.core.util.StringUtils;

import lynx.stock.R;
import lynx.stock.chat.vm.ViewModelHost;
import lynx.stock.util.ErrorLogger;
import lynx.stock.util.MimeTypes;
import lynx.stock.util.NativeGalleryPickerPlatformUtils;

import rx.Observable;
import rx.subjects.BehaviorSubject;

public class GalleryCursorLoader implements IGalleryCursorLoader {
    private final ContentObserver observer;
    private final int loaderId;
    private final String selectionClause;
    private final String[] selectionArgs;
    private final String sortOrder;
    private final LoaderManager loaderManager;
    private final Context context;
    private final Uri contentUri;
    private final String[] projection;
    /**
     * Holds the most recent cursor, or null after a loader reset; refresh re-emits this value
     * instead of querying again when one exists.
     */
    private BehaviorSubject<Cursor> changes;
    /**
     * resolvePath treats these two content authorities specially: document ids under docsAuthority
     * split on ';' instead of ':', and for photosAuthority the last path segment is taken as the
     * path.
     */
    private final String docsAuthority;
    private final String photosAuthority;


    public GalleryCursorLoader(Context context, LoaderManager loaderManager) {
        // This URI covers all external files, not only images, so the selection clause below
        // decides which media types appear.
        contentUri = MediaStore.Files.getContentUri("external");
        // Images, plus mp4 videos with a known duration
        selectionClause = MediaStore.Files.FileColumns.MEDIA_TYPE + " = "
                + MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE
                + " OR ("
                + MediaStore.Files.FileColumns.MEDIA_TYPE
                + " = "
                + MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO
                + " AND duration <> 0 AND _data LIKE '%.mp4')";
        // The clause embeds its constants directly, so no arguments are bound.
        selectionArgs = null;
        // DATE_ADDED descending puts the newest media first.
        sortOrder = MediaStore.Files.FileColumns.DATE_ADDED + " DESC";
        // The projection order fixes the cursor's column indexes for readers: id 0, data 1, date
        // added 2, display name 3, duration 4.
        projection = new String[]{MediaStore.Files.FileColumns._ID,
                MediaStore.Files.FileColumns.DATA,
                MediaStore.Files.FileColumns.DATE_ADDED,
                MediaStore.Files.FileColumns.DISPLAY_NAME,
                "duration"};
        changes = BehaviorSubject.create();

        docsAuthority = "com.google.android.apps.docs.storage";
        photosAuthority = "com.google.android.apps.photos.content";

        // Any change under the observed URI restarts the loader, which delivers a fresh cursor
        // through onLoadFinished. The Handler binds to the constructing thread's looper, so the
        // constructor must run on a thread that has one.
        observer = new ContentObserver(new Handler()) {
            @Override
            public final void onChange(boolean selfChange) {
                super.onChange(selfChange);
                reload();
            }
        };

        this.loaderId = 0;
        this.context = context;
        this.loaderManager = loaderManager;

        // Registration is skipped when there is no context or resolver, and release makes the same
        // check. The true flag also watches descendants of the external images URI.
        if (this.context != null && context.getContentResolver() != null) {
            context.getContentResolver().registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    true, observer);
        }

        // initLoader reuses an existing loader with this id, or else calls onCreateLoader; either
        // way the results arrive in onLoadFinished.
        this.loaderManager.initLoader(this.loaderId, null, this);
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        return new CursorLoader(context, contentUri, projection, selectionClause, selectionArgs, sortOrder);
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        // CursorLoader closes a cursor when it replaces it, so subscribers should read the cursor
        // but not close it.
        changes.onNext(data);
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        // Null tells subscribers that the previous cursor is no longer valid, so they must handle
        // a null item.
        changes.onNext(null);
    }

    public final void reload() {
        // restartLoader drops the current load and runs onCreateLoader again with the same query.
        loaderManager.restartLoader(loaderId, null, this);
    }

    @Override
    public final void refresh() {
        // A new query runs when no cursor has been delivered yet or the subject has completed.
        // Otherwise the cached value is re-emitted, so subscribers redraw without a new query.
        if (changes == null || changes.hasCompleted() || !changes.hasValue()) {
            reload();
        } else {
            changes.onNext(changes.getValue());
        }
    }

    @Override
    public final void release() {
        // Mirrors the constructor: it unregisters the same observer and destroys the loader with
        // the same id.
        if (context != null && context.getContentResolver() != null) {
            context.getContentResolver().unregisterContentObserver(observer);
        }
        loaderManager.destroyLoader(loaderId);
    }

    @Override
    public final Observable<Cursor> observeChanges() {
        return changes;
    }

    @Override
    public final GalleryImageRequest getImageRequest(GalleryItem galleryItem, BitmapFactory.Options decodeOptions) {
        // Delegates to the image request factory with this context's content resolver and the
        // caller's decode options.
        return GalleryImageRequest.getGalleryImageRequest(galleryItem,
                0, decodeOptions,
                context.getContentResolver(),
                null,
                null);
    }

    @SuppressLint("NewApi")
    private String resolvePath(Uri uri) {
        String path = null;
        // The KITKAT check guards DocumentsContract calls on older platforms; the SuppressLint
        // annotation covers the same calls.
        final boolean isDocUri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && DocumentsContract.isDocumentUri(context, uri);
        if (isDocUri) {
            ContentResolver cr = context.getContentResolver();
            String docId = DocumentsContract.getDocumentId(uri);
            String id = null;
            String type = null;

            try {
                // Determine the splitter
                String separator = ":";

                // Select valid splitter
                if (docsAuthority.equals(uri.getAuthority())) {
                    separator = ";";
                }

                // For example, the document id "image:1234" splits into type "image" and id
                // "1234". An id without the separator throws ArrayIndexOutOfBoundsException, which
                // is caught below, so the method returns null.
                type = docId.split(separator)[0];
                id = docId.split(separator)[1];
            } catch (RuntimeException ex) {
                ErrorLogger.logThrowable(ex);

                // path is still null here, so the caller treats a malformed id as unresolvable.
                return path;
            }
            // Only the type "video", in any case, queries the video table; every other type, such
            // as "image", queries the images table.
            if (type.equalsIgnoreCase("video")) {
                String selection = MediaStore.Video.Media._ID + "=?";
                String[] selectionArgs = new String[]{id};
                String column = MediaStore.Video.Media.DATA;
                String[] projection = {column};
                Cursor cur = cr.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection, selection, selectionArgs, null);
                int col = cur.getColumnIndex(column);
                // When no row matches, the path becomes "" rather than null, so toGalleryItem
                // still goes on to copy the content.
                if (cur.moveToFirst()) {
                    path = cur.getString(col);

                } else {
                    path = "";
                }
                cur.close();
            } else {
                String selection = MediaStore.Images.Media._ID + "=?";
                String[] selectionArgs = new String[]{id};
                String column = MediaStore.Images.Media.DATA;
                String[] projection = {column};
                Cursor cur = cr.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, selection, selectionArgs, null);
                int col = cur.getColumnIndex(column);
                if (cur.moveToFirst()) {
                    path = cur.getString(col);

                } else {
                    path = "";
                }
                cur.close();
            }
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            // For the photos authority the last path segment is taken as the path; any other
            // content URI is looked up through its DATA column.
            if (photosAuthority.equals(uri.getAuthority()))
                path = uri.getLastPathSegment();
            else
                path = queryDataColumn(context, uri);
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            path = uri.getPath();
        }
        return path;
    }

    /**
     * Reads the DATA column of the first row of any content URI. It returns null when the query
     * gives no cursor or no rows, and throws when the provider lacks that column. The finally
     * block closes the cursor on every path, including the early returns.
     */
    private static String queryDataColumn(Context context, Uri uri) {
        Cursor cursor = null;
        final String column = MediaStore.Images.Media.DATA;
        final String[] projection = {
                column
        };
        try {
            cursor = context.getContentResolver().query(uri, projection, null, null, null);
            if (cursor == null) return null;
            if (cursor.moveToFirst()) {
                final int column_index = cursor.getColumnIndexOrThrow(column);
                return cursor.getString(column_index);
            }
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return null;
    }

    @Override
    public final GalleryItem toGalleryItem(Intent data, int requestCode, ViewModelHost callback) {
        Uri uri = data.getData();

        // A null path means resolution failed, so the method skips to the error hint; an empty
        // path still counts as resolved and becomes the item's name.
        String path = resolvePath(uri);
        if (path != null) {
            final int takeFlags = data.getFlags();
            ContentResolver resolver = context.getContentResolver();

            // For request code 2, the read and write grants carried by the intent are kept as a
            // persistable permission; all other intent flags are masked out.
            if (requestCode == 2) {
                resolver.takePersistableUriPermission(uri, takeFlags
                        & (Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION));
            }

            final String mime = context.getContentResolver().getType(uri);
            // Any MIME type containing "video", such as video/mp4, marks the item as a video; a
            // null or empty type counts as an image.
            final boolean isVideo = !StringUtils.isNullOrEmpty(mime) && mime.contains("video");
            File tempFile = null;
            try {
                // The content is copied to a file in the default temp directory, so the item's
                // path points to a local copy and the resolved path is kept only as its name.
                // deleteOnExit removes the file when the VM exits.
                tempFile = File.createTempFile("temp_", null);
                tempFile.deleteOnExit();

                if( NativeGalleryPickerPlatformUtils.copyToFile(uri, context.getContentResolver(), tempFile) ) {
                    String finalPath = tempFile.getPath();
                    int duration = 0;
                    if (isVideo) {
                        duration = MimeTypes.getDuration(finalPath);
                    }
                    // Id is 0 for every picked item, and duration stays 0 for images.
                    return new GalleryItem(0L, finalPath, path, isVideo, duration);
                }

            } catch (IOException e) {
                // fall through
            }

            // A failed copy or an IOException deletes any temp file already created before the
            // method falls back to the hint.
            if (tempFile != null) {
                tempFile.delete();
            }
        }
        // Every failure path ends here: the host shows the could-not-attach hint and the caller
        // gets null.
        callback.setHint(context.getString(R.string.image_invalid_could_not_attach));
        return null;
    }

    @Override
    public final void notifyContentChanged() {
        // Signals a change on the files URI the loader queries; ImageLoadAction calls this when a
        // load reports a changed but missing bitmap.
        context.getContentResolver().notifyChange(contentUri, null);
    }
}
