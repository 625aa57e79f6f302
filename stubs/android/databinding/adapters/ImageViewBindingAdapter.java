// Stand-in for the data binding adapters' ImageViewBindingAdapter (com.android.databinding:adapters
// is not served): sets an image view's drawable from a binding.
package android.databinding.adapters;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public class ImageViewBindingAdapter {

    public static void setImageDrawable(ImageView view, Drawable drawable) {
        view.setImageDrawable(drawable);
    }
}
