package lynx.stock.callback;

import android.view.View;

/**
 * Binds and unbinds a pair of views and toggles the expanded state.
 */
public interface LayoutTransitionListener {
    void bindViews(View v, View v1);
    void reset();
    void setExpanded(boolean expanded);
    void unbindViews(View v, View v1);
}
