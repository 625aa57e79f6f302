package lynx.stock.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Hands the app's widgets and screens its context and its shared preferences (flags such as
 * which tooltips were already shown).
 */
public class GifWidgetResourceProvider {

    private static final String PREFERENCES = "KikPreferences";

    private final Context context;

    public GifWidgetResourceProvider(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public Context getContext() {
        return context;
    }

    public SharedPreferences getPreferences() {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }
}
