package lynx.stock.util;

import android.view.View;

import com.fenterex.ui.fragment.InputMode;

/**
 * Shows and hides the soft keyboard for a screen, and sets how the window makes room for it.
 */
public interface KeyboardManipulator {

    void showKeyBoard(View view);

    void showKeyBoard(View view, boolean implicitShow);

    void hideKeyBoard(View view);

    /** Which view takes focus, and whether the keyboard shows (1) or hides (2) when the screen resumes. */
    void setKeyboardMode(View focusedView, int keyboardMode);

    void setInputMode(InputMode inputMode);

    void applySoftInputMode();

    void disableKeyboardHandling();

    void setKeyboardHandlingPaused(boolean paused);
}
