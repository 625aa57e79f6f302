package lynx.stock.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.android.volley.VolleyError;
import com.fenterex.cache.KikImageRequest;
import com.fenterex.cache.KikVolleyImageLoader;

/**
 * An image view that loads its picture through the app's image loader. A new request replaces the
 * one before it, whose answer is then ignored.
 */
public class KikNetworkedImageView extends ImageView {

    private KikVolleyImageLoader.ImageContainer container;
    private boolean failed;

    public KikNetworkedImageView(Context context) {
        this(context, null);
    }

    public KikNetworkedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImageRequest(KikImageRequest request, KikVolleyImageLoader loader) {
        cancel();
        failed = false;
        container = loader.get(request, new KikVolleyImageLoader.ImageListener() {
            @Override
            public void onResponse(KikVolleyImageLoader.ImageContainer response, boolean isImmediate) {
                Bitmap bitmap = response.getBitmap();
                if (bitmap != null) {
                    setImageBitmap(bitmap);
                }
            }

            @Override
            public void onError(VolleyError error) {
                failed = true;
            }
        }, getWidth(), getHeight(), true);
    }

    /** Drops the current picture and any load still running. */
    public void resetImage() {
        cancel();
        failed = false;
        setImageDrawable(null);
    }

    public boolean hasFailed() {
        return failed;
    }

    /** True while the picture is an animation (a running animated drawable). */
    public boolean isAnimated() {
        Drawable drawable = getDrawable();
        return drawable instanceof android.graphics.drawable.Animatable
                && ((android.graphics.drawable.Animatable) drawable).isRunning();
    }

    private void cancel() {
        if (container != null) {
            container.cancelRequest();
            container = null;
        }
    }

}
