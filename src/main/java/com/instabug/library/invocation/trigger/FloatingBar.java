/*
 * Shows a full-width bar with a screenshot button pinned to the bottom of the current tracked
 * activity's content. Tapping the button detaches the bar and calls the invoker with an empty Uri
 * array. start() inflates a fresh view each time and first removes any bar it is already showing,
 * while stop() detaches the bar. The visible flag and the view field are shared by start(), the
 * click handler and removeFromWindow(), which acts only while the view is still attached to a
 * ViewGroup parent.
 */
package com.instabug.library.invocation.trigger;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import com.instabug.library.Instabug;
import com.instabug.library.R;
import com.instabug.library.invocation.Invoker;
import com.instabug.library.tracking.InstabugInternalTrackingDelegate;
import com.instabug.library.util.DrawableUtils;

public final class FloatingBar implements InputDetector<Void> {
    Invoker invoker;
    private View view;
    private boolean visible = false;

    public FloatingBar(Invoker invoker) {
        this.invoker = invoker;
    }

    @Override
    public final void start() {
        final Activity activity = InstabugInternalTrackingDelegate.getInstance().getCurrentActivity();
        // With no current activity nothing is shown and visible keeps its old value.
        if(activity != null) {
            // Removing the previous bar keeps repeated start() calls from stacking views in the
            // window.
            if (visible) {
                removeFromWindow();
            }
            LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.instabug_floating_bar, null);
            ImageButton button = (ImageButton) view.findViewById(R.id.instabug_btn_floating_bar);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    removeFromWindow();
                    invoker.invoke(new Uri[0]);
                }
            });
            button.setBackgroundDrawable(DrawableUtils.tintDrawable(ContextCompat.getDrawable(Instabug.getApplicationContext(), R.drawable.instabug_bg_white_oval)));
            button.setImageResource(R.drawable.instabug_ic_capture_screenshot);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
            Resources resources = activity.getResources();
            // On API 21 and later, if the system shows a navigation bar but the activity has no
            // navigationBarBackground view, the bottom margin is raised by the system
            // navigation_bar_height dimension. For example, a 144 px dimension gives a
            // bottomMargin of 144.
            if (Build.VERSION.SDK_INT >= 21) {
                // see if navigation bar is present
                int hasNavBarId = resources.getIdentifier("config_showNavigationBar", "bool", "android");
                // getIdentifier returns 0 when the resource does not exist, so in that case the
                // flag counts as false.
                boolean hasNavBar = hasNavBarId > 0 && resources.getBoolean(hasNavBarId);
                if (hasNavBar && activity.findViewById(android.R.id.navigationBarBackground) == null) {
                    // add height to margin
                    int height = 0;
                    // see if navigation bar has increased the height value and add it to the starting value.
                    int heightId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
                    if (heightId > 0)
                        height = resources.getDimensionPixelSize(heightId);
                    params.bottomMargin += height;
                }
            }
            activity.getWindow().addContentView(view, params);
            visible = true;
        }
    }

    @Override
    public final void stop() {
        removeFromWindow();
    }

    final void removeFromWindow() {
        // These guards turn repeated or early calls into no-ops, for example stop() before
        // start(), or stop() after the button has already removed the bar.
        if(visible && view != null && view.getParent() != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
            visible = false;
        }
    }
}
