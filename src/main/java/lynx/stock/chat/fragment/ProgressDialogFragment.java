/*
 * Wraps an Android ProgressDialog in a dialog fragment that shows a message with either a spinner
 * or a horizontal bar on a 0–100 scale. The constructors store the text and the cancellable flag
 * in the arguments bundle, and onCreate reads them back, so the values survive when the fragment
 * is rebuilt through the no-argument constructor. onCreateDialog builds the dialog from the title,
 * the message, the optional buttons inherited from KikDialogFragment and the progress settings,
 * and only then creates the progress callback that getProgressListener returns. Cancels pass
 * through onCancel to the listener given to setCancelListener.
 */
package lynx.stock.chat.fragment;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;

import com.fenterex.sdkutils.SdkVersion;

import kik.core.interfaces.ValueCallback;

import lynx.stock.R;

public class ProgressDialogFragment extends KikDialogFragment {

    /**
     * LIGHT makes onCreateDialog use the LightAlertFrameFix theme; DARK, the default, uses the
     * dialog's default theme for the activity.
     */
    public enum DialogStyle {
        LIGHT, DARK
    }

    private boolean canceledOnTouchOutside = false;
    /**
     * Spinner unless the ShowCallback constructor switches it to horizontal; onCreateDialog picks
     * its branch from this value.
     */
    private int progressStyle = ProgressDialog.STYLE_SPINNER;

    /**
     * Last value pushed through the progress callback, on a 0–100 scale, and re-applied whenever
     * the dialog is rebuilt.
     */
    private int progress = 0;
    private DialogStyle dialogStyle = DialogStyle.DARK;

    private ProgressDialog progressDialog;
    private ValueCallback progressListener;

    public ProgressDialogFragment() {
    }

    /**
     * The same values also go into the arguments, because onCreate overwrites message and
     * cancelable from them.
     */
    public ProgressDialogFragment(String text, boolean cancellable) {
        this.message = text;
        setCancelable(cancellable);
        final Bundle b = new Bundle();
        b.putString(KEY_TEXT, this.message);
        b.putBoolean(KEY_CANCELLABLE, cancellable);
        setArguments(b);
    }

    public interface ShowCallback {
        void onShown();
    }

    private ShowCallback showCallback;
    /**
     * Determinate variant: cancellable, horizontal bar, and showListener runs at the end of
     * onCreateDialog, just before the dialog is returned.
     */
    public ProgressDialogFragment(String text, ShowCallback showListener) {
        this(text, true);
        this.progressStyle = ProgressDialog.STYLE_HORIZONTAL;
        this.showCallback = showListener;
    }

    public final void resetCanceledOnTouchOutside() {
        canceledOnTouchOutside = false;
    }

    private DialogInterface.OnCancelListener progressCancelListener;

    /**
     * Kept privately and called from onCancel after the base class has handled the cancel.
     */
    @Override
    public final void setCancelListener(DialogInterface.OnCancelListener listener) {
        this.progressCancelListener = listener;
    }

    /**
     * Null until onCreateDialog has run, and replaced by a new callback each time the dialog is
     * rebuilt.
     */
    public final ValueCallback getProgressListener() {
        return this.progressListener;
    }

    private static final String KEY_TEXT = "lynx.stock.ProgressDialogFragment.KEY_TEXT";
    private static final String KEY_CANCELLABLE = "lynx.stock.ProgressDialogFragment.KEY_CANCELLABLE";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final Bundle b = getArguments();
        // With no arguments, message and cancelable keep the values they already had.
        if (b != null) {
            this.message = b.getString(KEY_TEXT);
            // A missing text becomes empty, so setMessage in onCreateDialog never receives null
            // from here.
            if (this.message == null) {
                this.message = "";
            }
            // An absent flag counts as cancellable.
            final boolean cancelable = b.getBoolean(KEY_CANCELLABLE, true);
            this.setCancelable(cancelable);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (dialogStyle.equals(ProgressDialogFragment.DialogStyle.LIGHT)) {
            this.progressDialog = new ProgressDialog(getActivity(), R.style.LightAlertFrameFix);
        } else {
            this.progressDialog = new ProgressDialog(getActivity());
        }

        progressDialog.setTitle(this.title);
        progressDialog.setMessage(this.message);
        if (positiveButton != null) {
            progressDialog.setButton(Dialog.BUTTON_POSITIVE, positiveButton.getText(), positiveButton.getListener());
        }

        if (negativeButton != null) {
            progressDialog.setButton(Dialog.BUTTON_NEGATIVE, negativeButton.getText(), negativeButton.getListener());
        }

        if (neutralButton != null) {
            progressDialog.setButton(Dialog.BUTTON_NEUTRAL, neutralButton.getText(), neutralButton.getListener());
        }

        progressDialog.setCancelable(this.isCancelable());

        // The spinner is indeterminate, so only the style is set; the other branch sets up a
        // determinate bar.
        if (this.progressStyle == ProgressDialog.STYLE_SPINNER) {
            progressDialog.setProgressStyle(this.progressStyle);
        } else {
            progressDialog.setIndeterminate(false);
            progressDialog.setProgress(this.progress);
            // With a maximum of 100, a progress of 50 fills half the bar.
            progressDialog.setMax(100);
            progressDialog.setProgressStyle(this.progressStyle);
            // setProgressNumberFormat exists only from API 14; passing null hides the
            // "current/max" count text beside the bar.
            if (SdkVersion.isAtLeast(14)) {
                progressDialog.setProgressNumberFormat(null);
            }
        }
        progressDialog.setCanceledOnTouchOutside(this.canceledOnTouchOutside);

        // Keeps the field and the bar in step: setValue(40) stores 40 and shows the bar at 40 of
        // 100, and the stored value is reused if the dialog is rebuilt.
        this.progressListener = new ValueCallback() {
            @Override
            public final void setValue(int value) {
                ProgressDialogFragment.this.progress = value;
                ProgressDialogFragment.this.progressDialog.setProgress(ProgressDialogFragment.this.progress);
            }
        };
        if (showCallback != null) {
            showCallback.onShown();
        }
        return progressDialog;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);

        if (progressCancelListener != null) {
            progressCancelListener.onCancel(dialog);
        }
    }
}
