package com.instabug.library.internal.storage;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import com.instabug.library.util.InstabugSDKLogger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The files of reports and chat messages, kept in the app's own "instabug" directory.
 */
public final class AttachmentManager {

    public static File getAttachmentDirectory(Context context) {
        File dir = new File(context.getFilesDir(), "instabug");
        if (!dir.exists() && !dir.mkdirs()) {
            InstabugSDKLogger.e(AttachmentManager.class, "Can't make " + dir);
        }
        return dir;
    }

    private static File newFile(Context context, String prefix, String extension) {
        return new File(getAttachmentDirectory(context), prefix + System.currentTimeMillis() + "_" + System.nanoTime() % 1000 + extension);
    }

    private static String extensionOf(String fileType) {
        if (fileType == null) {
            return "";
        }
        int slash = fileType.lastIndexOf('/');
        return "." + (slash >= 0 ? fileType.substring(slash + 1) : fileType);
    }

    /**
     * Writes the bytes to a new file of the type, e.g. "image/png" gives a ".png", and returns its
     * Uri, or null when it can't be written.
     */
    public static Uri getUriFromBytes(Context context, byte[] data, String fileType) {
        File file = newFile(context, "attachment_", extensionOf(fileType));
        try {
            FileOutputStream out = new FileOutputStream(file);
            try {
                out.write(data);
            } finally {
                out.close();
            }
            return Uri.fromFile(file);
        } catch (IOException e) {
            InstabugSDKLogger.e(AttachmentManager.class, "Can't write " + file, e);
            return null;
        }
    }

    public static Uri saveBitmap(Context context, Bitmap bitmap, String prefix) {
        File file = newFile(context, prefix, ".png");
        try {
            FileOutputStream out = new FileOutputStream(file);
            try {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            } finally {
                out.close();
            }
            return Uri.fromFile(file);
        } catch (IOException e) {
            InstabugSDKLogger.e(AttachmentManager.class, "Can't write " + file, e);
            return null;
        }
    }

    /**
     * The file path of an image picked from the gallery, or null when the provider tells none.
     */
    public static String getGalleryImagePath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        } catch (RuntimeException e) {
            InstabugSDKLogger.e(AttachmentManager.class, "Can't resolve " + uri, e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    /**
     * Copies the file into the attachment directory, so editing it leaves the original as it was,
     * and returns the copy's Uri (the original's when it can't be copied).
     */
    public static Uri getNewFileUri(Context context, Uri uri) {
        File copy = newFile(context, "image_", ".png");
        try {
            InputStream in = context.getContentResolver().openInputStream(uri);
            OutputStream out;
            try {
                out = new FileOutputStream(copy);
            } catch (IOException | RuntimeException e) {
                in.close();
                throw e;
            }
            try {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                }
            } finally {
                in.close();
                out.close();
            }
            return Uri.fromFile(copy);
        } catch (IOException | RuntimeException e) {
            InstabugSDKLogger.e(AttachmentManager.class, "Can't copy " + uri, e);
            return uri;
        }
    }
}
