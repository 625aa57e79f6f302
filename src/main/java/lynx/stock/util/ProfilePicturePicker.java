package lynx.stock.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import kik.core.interfaces.KeyValueStore;
import kik.core.interfaces.LocalStorage;
import kik.core.interfaces.UserStore;
import kik.core.net.ConnectionConfig;

import lynx.stock.callback.DataCallback;

/**
 * Picks a profile picture and uploads it. A picker result (camera 10334, gallery 10335) becomes
 * the pending picture, a square JPEG of at most 512 px, and the host is then told the pick is
 * done (10336), which starts the upload. A failed upload stays recorded until it is retried or
 * cleared.
 */
public final class ProfilePicturePicker {

    public static final int REQUEST_CAMERA = 10334;
    public static final int REQUEST_GALLERY = 10335;
    public static final int REQUEST_PICKED = 10336;

    private static final int MAX_SIDE = 512;
    private static final String PENDING_PICTURE_KEY = "Navigator.pendingPicture";

    private static final ProfilePicturePicker INSTANCE = new ProfilePicturePicker();

    private static volatile boolean failedUpload;

    private byte[] pendingPicture;
    private Bitmap photoBitmap;
    private ProfilePicUploadTask currentTask;

    private ProfilePicturePicker() {
    }

    public static ProfilePicturePicker getInstance() {
        return INSTANCE;
    }

    private static Intent galleryIntent() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        return intent;
    }

    /** Offers the gallery and the camera. */
    public void showPicturePicker(Fragment fragment) {
        Intent chooser = Intent.createChooser(galleryIntent(), null);
        chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[] {new Intent(MediaStore.ACTION_IMAGE_CAPTURE)});
        fragment.startActivityForResult(chooser, REQUEST_CAMERA);
    }

    public void showGalleryPicker(Fragment fragment) {
        fragment.startActivityForResult(galleryIntent(), REQUEST_GALLERY);
    }

    public void showPhotoPicker(Fragment fragment, Activity activity) {
        showPicturePicker(fragment);
    }

    public void startSetProfilePicture(Fragment dialogHost, Context context) {
        showPicturePicker(dialogHost);
    }

    /**
     * Makes the picker's picture the pending one and tells the fragment the pick is done.
     * Returns false when the result holds no readable picture.
     */
    public boolean handlePictureResult(Fragment fragment, Activity activity, int requestCode, Intent data, KeyValueStore store) {
        if (!takePicture(activity, data, store)) {
            return false;
        }
        fragment.onActivityResult(REQUEST_PICKED, Activity.RESULT_OK, null);
        return true;
    }

    public boolean handleActivityResult(Fragment dialogHost, Context context, int requestCode, Intent data, KeyValueStore store) {
        if (!takePicture(context, data, store)) {
            return false;
        }
        if (dialogHost != null) {
            dialogHost.onActivityResult(REQUEST_PICKED, Activity.RESULT_OK, null);
        }
        return true;
    }

    private boolean takePicture(Context context, Intent data, KeyValueStore store) {
        Bitmap picked = null;
        if (data != null && data.getExtras() != null && data.getExtras().get("data") instanceof Bitmap) {
            picked = (Bitmap) data.getExtras().get("data");
        } else if (data != null && data.getData() != null && context != null) {
            picked = decode(context, data.getData());
        }
        if (picked == null) {
            return false;
        }
        Bitmap square = squareOf(picked);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        square.compress(Bitmap.CompressFormat.JPEG, 90, out);
        pendingPicture = out.toByteArray();
        photoBitmap = square;
        if (store != null) {
            store.setValue(PENDING_PICTURE_KEY, pendingPicture, null);
        }
        return true;
    }

    private static Bitmap decode(Context context, Uri uri) {
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            return in == null ? null : BitmapFactory.decodeStream(in);
        } catch (IOException | SecurityException e) {
            return null;
        }
    }

    /** The centre square of the picture, scaled down to MAX_SIDE. */
    private static Bitmap squareOf(Bitmap bitmap) {
        int side = Math.min(bitmap.getWidth(), bitmap.getHeight());
        Bitmap square = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - side) / 2, (bitmap.getHeight() - side) / 2, side, side);
        return side > MAX_SIDE ? Bitmap.createScaledBitmap(square, MAX_SIDE, MAX_SIDE, true) : square;
    }

    public Bitmap getPhotoBitmap() {
        return photoBitmap;
    }

    byte[] getPendingPicture() {
        return pendingPicture;
    }

    public void clearPendingPicture() {
        pendingPicture = null;
    }

    /** Forgets the picked picture. */
    public void reset() {
        pendingPicture = null;
        photoBitmap = null;
    }

    public boolean isFailed() {
        return failedUpload;
    }

    public boolean hasFailedUpload() {
        return failedUpload;
    }

    /** Gives up the failed upload and its picture. */
    public static void clearFailedUpload() {
        failedUpload = false;
        INSTANCE.reset();
    }

    /** Stops the running upload, if any, and forgets a failed one. */
    public void cancelUpload() {
        if (currentTask != null) {
            currentTask.cancel(true);
            currentTask = null;
        }
        clearFailedUpload();
    }

    /**
     * Uploads the pending picture: the signed-in user's own (POST /profile-pic/<user jid>) or a group's
     * (POST /group-pic/<group jid>), to the HTTP side of the server. Success hands the callbacks
     * the uploaded bytes (onUploaded); failure records the failed upload and calls onUploadFailed.
     */
    public static class ProfilePicUploadTask extends CompatAsyncTask<DataCallback, Void, byte[]> {

        private final String groupJid;
        private final String path;
        private final UserStore userStore;
        private final ConnectionConfig config;
        private DataCallback[] callbacks = new DataCallback[0];
        private byte[] picture;

        public ProfilePicUploadTask(ConnectionConfig config, KeyValueStore store, UserStore userStore, LocalStorage storage) {
            this(null, config, store, userStore, storage);
        }

        public ProfilePicUploadTask(String groupJid, ConnectionConfig config, KeyValueStore store, UserStore userStore, LocalStorage storage) {
            this.groupJid = groupJid;
            String userJid = storage != null && kik.core.AccountInfo.isRegistered(storage) ? kik.core.AccountInfo.from(storage).getJidString() : null;
            this.path = groupJid == null ? "/profile-pic/" + Uri.encode(userJid) : "/group-pic/" + Uri.encode(groupJid);
            this.userStore = userStore;
            this.config = config != null ? config : ConnectionConfig.fromSettings();
        }

        public void start(DataCallback[] callbacks) {
            executeCompat(callbacks);
        }

        @Override
        protected void onPreExecute() {
            INSTANCE.currentTask = this;
            // taken as the upload starts: the picker screen forgets its picture right after
            picture = INSTANCE.getPendingPicture();
        }

        @Override
        protected byte[] doInBackground(DataCallback... params) {
            callbacks = params == null ? new DataCallback[0] : params;
            if (picture == null) {
                return null;
            }
            HttpURLConnection connection = null;
            try {
                connection = (HttpURLConnection) new URL(config.getHttpBaseUrl() + path).openConnection();
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "image/jpeg");
                connection.setFixedLengthStreamingMode(picture.length);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(picture);
                }
                int code = connection.getResponseCode();
                return code >= 200 && code < 300 ? picture : null;
            } catch (IOException e) {
                return null;
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
        }

        @Override
        protected void onPostExecute(byte[] uploaded) {
            INSTANCE.currentTask = null;
            failedUpload = uploaded == null;
            if (uploaded != null && groupJid == null && userStore != null) {
                // where the server serves the own picture; a new address each time, so that it is fetched again
                userStore.savePicture(config.getHttpBaseUrl() + path + "?" + System.currentTimeMillis());
            }
            for (DataCallback callback : callbacks) {
                if (uploaded != null) {
                    callback.onUploaded(uploaded);
                } else {
                    callback.onUploadFailed();
                }
            }
        }
    }
}
