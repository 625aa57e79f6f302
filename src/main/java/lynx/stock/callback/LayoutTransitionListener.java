/*
 * Binds anchor and popup views, toggles expansion, and resets transition state.
 */
package lynx.stock.callback;

import android.view.View;

public interface LayoutTransitionListener {
    void bindViews(View anchor, View popup);
    void reset();
    void setExpanded(boolean expanded);
    void unbindViews(View anchor, View popup);
}
