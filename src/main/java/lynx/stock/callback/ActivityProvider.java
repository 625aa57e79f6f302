/*
 * Supplies an Activity and reports whether it is currently attached.
 */
package lynx.stock.callback;

import android.app.Activity;

public interface ActivityProvider {
    Activity getActivity();

    boolean isAttached();
}
