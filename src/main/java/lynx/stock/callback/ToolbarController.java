/*
 * Controls a toolbar's visibility with optional animation, title, subtitle and icon resources,
 * enabled and loading states and a click listener, and reports its height and showing or collapsed
 * state.
 */
package lynx.stock.callback;

import android.view.View;

public interface ToolbarController {
    void dismiss();
    int getMeasuredHeight();
    void setActionListener(View.OnClickListener listener);
    void setEnabled(boolean isEnabled);
    void setVisible(boolean isVisible, boolean shouldAnimate);

    void setTitleRes(int titleRes);
    void setIconRes(int iconRes, boolean isVisible);
    boolean isShowing();
    void reset();
    void setLoading(boolean isLoading);
    void setSubtitleRes(int subtitleRes);
    boolean isCollapsed();
}
