// Stand-in for the data binding adapters' Converters (com.android.databinding:adapters is not
// served): turns a colour value into a drawable for background bindings.
package android.databinding.adapters;

import android.graphics.drawable.ColorDrawable;

public class Converters {

    public static ColorDrawable convertColorToDrawable(int color) {
        return new ColorDrawable(color);
    }
}
