/*
 * Base fragment that manages soft-keyboard behaviour, result delivery and screen-geometry helpers.
 * In onResume it posts KeyboardHandlerTask, which runs handleKeyboard, and 200 ms later
 * DecorLayoutTask, which runs forceDecorLayout, unless the keyboard was already handled.
 * handleKeyboard applies the soft input mode and then shows or hides the keyboard according to the
 * mode set by setKeyboardMode. onDestroyView resets _keyboardHandled, so a recreated view is
 * handled again. setResultData marks a result, and finish or onDestroy then resolves the result
 * promise with that data or cancels it, at most once, and not at all when a caller adopted the
 * promise.
 */
package com.fenterex.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Surface;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.google.common.collect.EvictingQueue;
import com.fenterex.ui.callbacks.BackPressListener;
import com.fenterex.ui.callbacks.WindowFocusListener;
import com.fenterex.events.Promise;
import com.fenterex.events.SubscriptionBag;
import com.fenterex.sdkutils.SdkVersion;

import java.util.Iterator;
import java.util.Queue;

import javax.annotation.Nullable;

import lynx.stock.R;
import lynx.stock.callback.StatusBarColorHost;
import lynx.stock.chat.KikApplication;
import lynx.stock.util.CameraUtil;
import lynx.stock.util.ErrorLogger;
import lynx.stock.util.KeyboardManipulator;
import lynx.stock.util.TypedBundle;

public abstract class FragmentBase extends Fragment implements BackPressListener, WindowFocusListener, KeyboardManipulator {
    /**
     * Keyboard modes accepted by setKeyboardMode; any other value makes handleKeyboard leave the
     * keyboard untouched.
     */
    public static final int KEYBOARD_SHOW_ALWAYS = 1;
    public static final int KEYBOARD_SHOW_NEVER = 2;

    protected final int REQUEST_GENERIC = 1;

    private boolean _hasResult = false;
    private Promise<Bundle> _finishPromise = new Promise<Bundle>();
    /**
     * Defaults to hiding, so a fragment that never calls setKeyboardMode gets its keyboard hidden
     * on resume.
     */
    private int _keyboardMode = KEYBOARD_SHOW_NEVER;
    private View _focusedView = null;
    /**
     * Ensures deliverResults resolves or cancels the promise only once, even though both finish
     * and onDestroy call it.
     */
    private boolean _deliveredResults = false;
    /**
     * Starts true and stays true until the first onResume.
     */
    private boolean _paused = true;
    /**
     * Reused by getWindowObscuredHeight so that each call does not allocate a new Rect.
     */
    private Rect visibleFrame = new Rect();
    /**
     * True once handleKeyboard has run for the current view or when handling is disabled; it
     * blocks further keyboard handling until reset.
     */
    private boolean _keyboardHandled;
    private boolean _resultAdopted;
    private boolean _hasFocus;
    protected boolean _keyboardHandlingPaused = false;
    /**
     * Capacity 1 means only the most recently queued keyboard command is kept; adding a second one
     * evicts the first. setKeyboardHandlingPaused(false) runs it.
     */
    protected Queue<Runnable> _keyboardCommandQueue = EvictingQueue.create(1);

    /**
     * Holds pixels, not dip: the 128 dip value is converted when the fragment is constructed.
     */
    private final int SOFT_KEYBOARD_HEIGHT_DP_THRESHOLD = KikApplication.dipToPixels(128.0f);
    private Bundle _resultData;
    private InputMethodManager _inputManager;

    /**
     * Cleared in onDestroy before results are delivered.
     */
    private SubscriptionBag _eventHub = new SubscriptionBag();

    public String getStringFromResource(int resourceId) {
        return KikApplication.getStringFromResource(resourceId);
    }

    public Drawable getDrawableFromResource(int resId) {
        return KikApplication.getDrawableFromResource(resId);
    }

    public String getStringFromResource(int resourceId, Object... args) {
        return KikApplication.formatStringFromResource(resourceId, args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stays null until onCreate runs, and the show, hide and toggle methods do nothing while
        // it is null.
        _inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    public boolean isStacked() {
        return false;
    }

    public void setResultData(final Bundle resultData) {
        _resultData = resultData;
        setHasResult(true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Gives every subclass layout that has a back_button a click handler that runs
        // handleBackPress, which by default calls finish.
        addBackButtonClickListener(view);
    }

    private void addBackButtonClickListener(View view) {
        if (view != null) {
            View backButton = view.findViewById(R.id.back_button);
            if (backButton != null) {
                backButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        handleBackPress();
                    }
                });
            }

            TextView titleView = (TextView) view.findViewById(R.id.title_view);
            // The title is set only when a subclass overrides getTitleResource with a non-zero
            // resource.
            if (titleView != null && getTitleResource() != 0) {
                titleView.setText(getTitleResource());
            }
        }
    }

    public void setHasResult(final boolean hasResult) {
        _hasResult = hasResult;

    }

    private int getSoftInputMode() {
        return getInputAdjustType();
    }

    protected int getInputAdjustType() {
        return WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE;
    }

    @Override
    public void onResume() {
        super.onResume();

        _paused = false;
        // Skipped while keyboard handling is disabled or has already run for this view.
        if (!_keyboardHandled) {
            final View theView = getView();
            final int keyboardHandlerDeferMS = 200;
            if (theView != null) {
                // Posting defers handleKeyboard until after the current layout pass; the decor
                // relayout follows 200 ms later.
                theView.post(KeyboardHandlerTask.create(this));
                theView.postDelayed(DecorLayoutTask.create(this), keyboardHandlerDeferMS);
            } else {
                ErrorLogger.printIfDebug(new IllegalStateException("Trying to handle keyboard for fragment without view"));
            }
        }
    }

    public void setStatusBarColor(int color) {
        final FragmentActivity activity = getActivity();
        if (activity != null && activity instanceof StatusBarColorHost) {
            ((StatusBarColorHost) activity).setStatusBarColor(color);
        }
    }

    final void handleKeyboard() {
        if (_keyboardHandled) {
            return;
        }

        applySoftInputMode();

        switch (_keyboardMode) {
            case KEYBOARD_SHOW_ALWAYS:
                // Focus and show.
                if (_focusedView != null) {
                    showKeyBoard(_focusedView);
                }
                break;
            case KEYBOARD_SHOW_NEVER:
                // hide the kb
                final View view = _focusedView == null ? getView() : _focusedView;
                hideKeyBoard(view);
                break;
            default:
                break;
        }

        // Set in every branch, including unknown modes, so keyboard handling runs once per view.
        _keyboardHandled = true;
    }

    @Override
    public void applySoftInputMode() {
        final Activity activity = getActivity();
        if (activity != null) {
            activity.getWindow().setSoftInputMode(getSoftInputMode());
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The window is assumed focused once the activity exists; later changes arrive through
        // onWindowFocusChanged.
        onWindowFocusChanged(true);
    }

    public Promise<Bundle> getResultPromise() {
        return _finishPromise;
    }

    @Override
    public void onDestroyView() {
        _keyboardHandled = false;
        super.onDestroyView();
    }

    @Override
    public void disableKeyboardHandling() {
        _keyboardHandled = true;
    }

    protected void enableKeyboardHandling() {
        _keyboardHandled = false;
    }

    @Override
    public void onDestroy() {
        _eventHub.clear();

        deliverResults();
        super.onDestroy();
    }

    /**
     * Once adopted, deliverResults never resolves or cancels this promise, so the caller becomes
     * responsible for it.
     */
    public Promise<Bundle> adoptResultPromise() {
        _resultAdopted = true;
        return getResultPromise();
    }

    private void deliverResults() {
        if (_deliveredResults || _resultAdopted) {
            return;
        }
        _deliveredResults = true;
        // A fragment that never received setResultData gets a cancelled promise instead of a null
        // result.
        if (_hasResult) {
            _finishPromise.resolve(_resultData);
        } else {
            _finishPromise.cancel();
        }

    }

    @Override
    public void showKeyBoard(@Nullable View view) {
        showKeyBoard(view, false);
    }

    @Override
    public void showKeyBoard(@Nullable final View view, final boolean implicitShow) {
        if (_inputManager != null && view != null) {
            // Posting lets the view attach and take focus before the input method is asked to
            // show.
            view.post(new Runnable() {
                @Override
                public void run() {
                    view.requestFocus();
                    _inputManager.showSoftInput(view, implicitShow ? InputMethodManager.SHOW_IMPLICIT : 0);
                }
            });
        }
    }

    @Override
    public void hideKeyBoard(@Nullable View view) {
        final Activity activity = getActivity();
        if (activity != null && _inputManager != null) {
            // The activity's currently focused view takes precedence over the argument, because
            // its window token is what the keyboard is attached to.
            View focused = activity.getCurrentFocus();
            if (focused != null) {
                view = focused;
            }

            if (view != null && _inputManager != null) {
                _inputManager.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
                // Also hide with a null window token.
                _inputManager.hideSoftInputFromWindow(null, 0);
            }
        }
    }

    @Override
    public void setKeyboardMode(View focusedView, int keyboardMode) {
        _focusedView = focusedView;
        _keyboardMode = keyboardMode;
    }

    @Override
    public void setInputMode(final InputMode inputMode) {
        final Activity thisActivity = getActivity();
        if (thisActivity != null) {
            if (inputMode == InputMode.DEFAULT) {
                thisActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            } else if (inputMode == InputMode.OVER_DRAW){
                thisActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
            }
        }
    }


    /**
     * Unpausing runs and removes the queued command; pausing only sets the flag and runs nothing.
     */
    @Override
    public void setKeyboardHandlingPaused(boolean paused) {
        _keyboardHandlingPaused = paused;
        if (!paused) {
            Iterator<Runnable> it = _keyboardCommandQueue.iterator();
            while (it.hasNext()) {
                Runnable runnable = it.next();
                runnable.run();
                it.remove();
            }
        }
    }

    /**
     * In landscape the screen width is the portrait height; for example, a 1920 by 1080 pixel
     * landscape display reports 1920 pixels converted to dip. It returns 0 when the fragment is
     * detached.
     */
    public int getPortraitScreenHeightInDip() {
        final Activity activity = getActivity();
        if (activity == null) {
            return 0;
        }
        final DisplayMetrics dm = new DisplayMetrics();
        final Display display = activity.getWindowManager().getDefaultDisplay();
        display.getMetrics(dm);
        final int currentOrientation = CameraUtil.getOrientation(activity);
        return currentOrientation == Configuration.ORIENTATION_LANDSCAPE
                        ? KikApplication.pixelsToDip(dm.widthPixels) : KikApplication.pixelsToDip(dm.heightPixels);
    }

    /**
     * Swaps width and height in landscape in the same way, in raw pixels, and returns 0 when the
     * activity, window manager or display is missing.
     */
    public int getPortraitScreenWidthInPixels() {
        final Activity activity = getActivity();
        if (activity == null) {
            return 0;
        }
        final DisplayMetrics dm = new DisplayMetrics();
        final WindowManager wm = activity.getWindowManager();
        if (wm == null) {
            return 0;
        }
        final Display display = wm.getDefaultDisplay();
        if (display == null) {
            return 0;
        }

        display.getMetrics(dm);

        final int currentOrientation = CameraUtil.getOrientation(activity);
        return currentOrientation == Configuration.ORIENTATION_LANDSCAPE
               ? dm.heightPixels : dm.widthPixels;
    }


    public int getPortraitScreenWidthInDip() {
        return KikApplication.pixelsToDip(getPortraitScreenWidthInPixels());
    }

    protected boolean hasFocus() {
        return _hasFocus;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        _hasFocus = hasFocus;
    }

    /**
     * Results are delivered before the back stack is popped or the activity finished, so listeners
     * see them even when the fragment is not destroyed right away.
     */
    public void finish() {
        this.deliverResults();
        final FragmentManager fragmentManager = getFragmentManager();
        final Activity activity = getActivity();
        if (fragmentManager != null && fragmentManager.getBackStackEntryCount() > 0) {
            fragmentManager.popBackStack();
        } else if (activity != null) {
            activity.finish();
        }
    }

    protected int getTitleResource() {
        return 0;
    }

    @Override
    public boolean handleBackPress() {
        finish();
        return true;
    }

    @Override
    public boolean onHardBackPressed() {
        return false;
    }

    @Override
    public void onPause() {
        super.onPause();
        _paused = true;

    }

    public boolean isPaused() {
        return _paused;
    }

    public int getRequestedStatusBarColor() {
        return KikApplication.getColorFromResource(R.color.status_bar_grey_v2);
    }

    public boolean getTransparentStatusBarRequested() {
        return false;
    }

    /**
     * Only on API 19 and up with a transparent status bar requested; the system dimension is
     * looked up by name, and 0 is returned when it does not exist.
     */
    public int getTransparentStatusHeight() {
        if (SdkVersion.isAtLeast(19) && getTransparentStatusBarRequested()) {
            // if this view is transparent, retrieve the status bar height.
            int resourceId = getResources().getIdentifier(
                "status_bar_height",
                "dimen",
                "android"
            );
            int result = 0;
            if (resourceId > 0) {
                result = getResources().getDimensionPixelSize(resourceId);
            }

            return result;
        }
        return 0;
    }

    protected void forceDecorLayout() {
        final Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        // Re-sending the window's own attributes makes the activity lay the decor out again, for
        // example after the soft input mode changed.
        activity.onWindowAttributesChanged(activity.getWindow().getAttributes());
    }

    public void setScreenOrientation(int orientation)
    {
        final Activity activity = getActivity();
        if (activity != null) {
            activity.setRequestedOrientation(orientation);
        }
    }

    /**
     * Root view height minus the visible frame's bottom, minus the navigation bar height; for
     * example, 2000 - 1200 - 100 = 700 pixels covered by the keyboard. It returns -1 when the
     * fragment is detached.
     */
    protected int getWindowObscuredHeight() {

        final Activity activity = getActivity();
        if (activity == null) {
            return -1;
        }
        final View decorView = activity.getWindow().getDecorView();

        decorView.getWindowVisibleDisplayFrame(visibleFrame);
        int obscuredHeight = decorView.getRootView().getHeight() - visibleFrame.bottom;
        final View navbar = decorView.findViewById(android.R.id.navigationBarBackground);
        decorView.findViewById(android.R.id.statusBarBackground);

        if (navbar != null) {
            obscuredHeight -= navbar.getHeight();
        }
        return obscuredHeight;
    }

    protected void toggleKeyboardVisibility() {
        if (_inputManager != null) {
            _inputManager.toggleSoftInput(0, 0);
        }
    }

    /**
     * Must be called while attached because getActivity is dereferenced directly. Each rotation
     * maps to an orientation relative to the device's natural one; for example, ROTATION_90 on a
     * naturally portrait device locks landscape, and an unknown rotation falls back to portrait.
     */
    public void lockToCurrentOrientation(){
        final int rotation = getActivity().getWindowManager().getDefaultDisplay().getRotation();
        int orientation;
        switch(rotation) {
            case Surface.ROTATION_0:
                orientation = KikApplication.isNaturalOrientationLandscape() ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                break;
            case Surface.ROTATION_90:
                orientation = KikApplication.isNaturalOrientationLandscape() ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                break;
            case Surface.ROTATION_180:
                orientation = KikApplication.isNaturalOrientationLandscape() ? ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
                break;
            case Surface.ROTATION_270:
                orientation = KikApplication.isNaturalOrientationLandscape() ? ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
                break;

            default:
                orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                break;
        }
        setScreenOrientation(orientation);
    }

    /**
     * Returns orientation control to the system.
     */
    public void unlockOrientation() {
        setScreenOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
    }

    /**
     * Bundle that stores the stack type by its ordinal.
     */
    public static class FragmentBundle extends TypedBundle {

        public final FragmentBundle setStackType(StackType stackType) {
            // A null stack type is stored as None; only the ordinal is saved, so reordering
            // StackType changes what already stored bundles mean.
            putInt("com.fenterex.ui.fragment.FragmentBundle.onWebStack", (stackType == null ? StackType.None : stackType).ordinal());
            return this;
        }

        public final StackType getStackType() {
            int outValue = getInt("com.fenterex.ui.fragment.FragmentBundle.onWebStack", StackType.None.ordinal());

            // An ordinal outside the enum, for example 5, falls back to None instead of throwing.
            if (outValue < 0 || outValue >= StackType.values().length) {
                return StackType.None;
            }
            return StackType.values()[outValue];
        }

        public enum StackType {
            None,
            NonHome,
            HomeRoot
        }

    }
}
