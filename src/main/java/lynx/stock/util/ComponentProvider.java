/*
 * Casts the application context to CoreComponentProvider and returns its CoreComponent; the four
 * other static methods only forward to from. The cast throws ClassCastException when the
 * application does not implement CoreComponentProvider.
 */
package lynx.stock.util;

import android.content.Context;

import com.fenterex.components.CoreComponent;

import lynx.stock.chat.CoreComponentProvider;

/**
 * Finds the app's CoreComponent from any context: the application holds it as a
 * CoreComponentProvider.
 */
public final class ComponentProvider {

    private ComponentProvider() {
    }

    /**
     * Going through getApplicationContext lets an activity or service context work the same as the
     * application itself.
     */
    public static CoreComponent from(Context context) {
        return ((CoreComponentProvider) context.getApplicationContext()).getCoreComponent();
    }

    public static CoreComponent get(Context context) {
        return from(context);
    }

    public static CoreComponent getCoreComponent(Context context) {
        return from(context);
    }

    public static CoreComponent getComponent(Context context) {
        return from(context);
    }

    public static CoreComponent fromContext(Context context) {
        return from(context);
    }
}
