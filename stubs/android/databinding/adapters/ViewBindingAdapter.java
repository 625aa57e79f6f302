// Stand-in for the data binding adapters' ViewBindingAdapter (com.android.databinding:adapters is
// not served): sets a view's background from a binding.
package android.databinding.adapters;

import android.graphics.drawable.Drawable;
import android.view.View;

public class ViewBindingAdapter {

    public static void setBackground(View view, Drawable drawable) {
        view.setBackground(drawable);
    }
}
