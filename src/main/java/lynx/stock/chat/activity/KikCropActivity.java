package lynx.stock.chat.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import lynx.stock.util.ErrorLogger;

/**
 * Crops the picture named by the intent's data to its centred square (profile and group pictures
 * are square) and writes it as a JPEG to the intent's EXTRA_OUTPUT; the result is RESULT_OK when
 * written, else RESULT_CANCELED.
 */
public class KikCropActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri source = getIntent().getData();
        Uri output = getIntent().getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        setResult(source != null && output != null && crop(source, output) ? RESULT_OK : RESULT_CANCELED);
        finish();
    }

    private boolean crop(Uri source, Uri output) {
        Bitmap picture;
        try (InputStream in = getContentResolver().openInputStream(source)) {
            picture = BitmapFactory.decodeStream(in);
        } catch (IOException | SecurityException e) {
            ErrorLogger.logThrowable(e);
            return false;
        }
        if (picture == null) {
            return false;
        }
        int side = Math.min(picture.getWidth(), picture.getHeight());
        Bitmap square = Bitmap.createBitmap(picture, (picture.getWidth() - side) / 2, (picture.getHeight() - side) / 2, side, side);
        try (OutputStream out = getContentResolver().openOutputStream(output)) {
            return out != null && square.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException | SecurityException e) {
            ErrorLogger.logThrowable(e);
            return false;
        }
    }
}
