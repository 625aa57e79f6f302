package lynx.stock.util;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.widget.ImageView;

import com.fenterex.cache.KikVolleyImageLoader;
import com.fenterex.events.Promise;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import kik.core.datatypes.messageExtensions.ContentMessage;
import kik.core.interfaces.LocalStorage;

/**
 * Saves the picture a media page shows to the device's pictures folder, and remembers which
 * content has been saved: for this run by content id, and across runs in the account's storage.
 */
public final class MediaSaver {

    private static final String SAVED_PREFIX = "media.saved.";
    private static final MediaSaver INSTANCE = new MediaSaver();

    private final Set<String> savedKeys = Collections.synchronizedSet(new HashSet<String>());
    private LocalStorage storage;

    private MediaSaver() {
    }

    public static MediaSaver getInstance() {
        return INSTANCE;
    }

    /** Whether the message's content was saved before, as the account's storage remembers it. */
    public static boolean isSaved(LocalStorage storage, ContentMessage message) {
        if (storage == null || message == null || message.getContentId() == null) {
            return false;
        }
        INSTANCE.storage = storage;
        return "true".equals(storage.getString(SAVED_PREFIX + message.getContentId(), null));
    }

    /** Whether content with this id was saved while the app runs. */
    public boolean isSavedKey(String contentId) {
        return contentId != null && savedKeys.contains(contentId);
    }

    /**
     * Writes the bitmap the view shows as a JPEG into the pictures folder; the promise gets the
     * file, or fails when the view shows no bitmap or the file can't be written.
     */
    public Promise<File> saveImage(ContentMessage message, String mediaKey, KikVolleyImageLoader imageLoader,
            ImageView view, String mediaFlag, String jid) {
        Promise<File> promise = new Promise<>();
        Drawable drawable = view == null ? null : view.getDrawable();
        Bitmap bitmap = drawable instanceof BitmapDrawable ? ((BitmapDrawable) drawable).getBitmap() : null;
        if (message == null || bitmap == null) {
            promise.fail(new IllegalStateException("no picture to save"));
            return promise;
        }
        File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        String name = (message.getContentId() != null ? message.getContentId() : String.valueOf(System.currentTimeMillis()));
        File file = new File(folder, name.replaceAll("[^A-Za-z0-9._-]", "_") + ".jpg");
        try {
            if (!folder.isDirectory() && !folder.mkdirs()) {
                throw new IOException("cannot create " + folder);
            }
            OutputStream out = new FileOutputStream(file);
            try {
                if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out)) {
                    throw new IOException("cannot encode " + file);
                }
            } finally {
                out.close();
            }
        } catch (IOException e) {
            promise.fail(e);
            return promise;
        }
        if (message.getContentId() != null) {
            savedKeys.add(message.getContentId());
            if (storage != null) {
                storage.setString(SAVED_PREFIX + message.getContentId(), "true");
            }
        }
        promise.resolve(file);
        return promise;
    }
}
