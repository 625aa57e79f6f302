/*
 * Builds an AlertDialog from settings stored in fields before the dialog is created. The setters,
 * called directly or through the chained Builder, only record values such as title, message,
 * custom view, button specs, list items, linkify mode, theme and window colour. onCreateDialog
 * copies those values into an AlertDialog.Builder, so changes made after creation do not reach the
 * dialog that is already shown. onStart linkifies the message view and onResume sizes and colours
 * the window. Cancelling, dismissing, or destroying the fragment without a dialog resolves
 * resultPromise with null, and the dismiss paths also cancel the activityResult promise.
 */
package lynx.stock.chat.fragment;

import android.support.v7.app.AppCompatDialogFragment;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.util.Linkify;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.fenterex.events.Promise;

import java.util.Vector;

import lynx.stock.R;
import lynx.stock.chat.KikApplication;
import lynx.stock.chat.view.text.LinkHighlighter;

public class KikDialogFragment extends AppCompatDialogFragment {
    /**
     * Resolved with null in onCancel and in notifyDismissed, so it settles when the dialog closes,
     * not when a button is chosen. onResume checks it to close a dialog whose result is already
     * settled.
     */
    private final Promise<Object> resultPromise = new Promise<>();

    /**
     * Each setter forwards to the wrapped fragment and returns this for chaining. build returns
     * that same instance, so calling build twice yields one fragment. Subclasses pass their own
     * fragment type through the one-argument constructor.
     */
    public static class Builder {
        public KikDialogFragment fragment;

        public Builder(KikDialogFragment fragment) {
            this.fragment = fragment;
        }

        public Builder() {
            this(new KikDialogFragment());
        }

        public final Builder setCancelListener(DialogInterface.OnCancelListener cancelListener) {
            fragment.setCancelListener(cancelListener);
            return this;
        }

        public final Builder setTitle(String title) {
            fragment.setTitle(title);
            return this;
        }

        public final Builder setTitleResource(int stringResId) {
            fragment.setTitleResource(stringResId);
            return this;
        }

        public final Builder setMessage(String message) {
            fragment.setMessage(message);
            return this;
        }

        public final Builder setMessageResource(int messageResId) {
            fragment.setMessageResource(messageResId);
            return this;
        }

        public Builder setCustomView(View customView) {
            fragment.setCustomView(customView);
            return this;
        }

        public final Builder setPositiveButtonResource(final int stringResId, final DialogInterface.OnClickListener listener) {
            fragment.setPositiveButtonResource(stringResId, listener);
            return this;
        }

        /**
         * Goes through applyCancelable, which updates both the DialogFragment flag and the field
         * that onCreateDialog uses for back-button and touch-outside cancelling.
         */
        public final Builder setCancelable(boolean cancelable) {
            fragment.applyCancelable(cancelable);
            return this;
        }

        public final Builder setPositiveButton(String text, final DialogInterface.OnClickListener listener) {
            fragment.setPositiveButton(text, listener);
            return this;
        }

        public final Builder setNegativeButtonResource(final int stringResId, DialogInterface.OnClickListener listener) {
            fragment.setNegativeButtonResource(stringResId, listener);
            return this;
        }

        public final Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            fragment.setNegativeButton(text, listener);
            return this;
        }

        public final Builder setOkButton(final DialogInterface.OnClickListener listener) {
            fragment.setOkButton(listener);
            return this;
        }

        public final Builder setNeutralButton(String text, DialogInterface.OnClickListener listener) {
            fragment.setNeutralButton(text, listener);
            return this;
        }

        public final Builder setItems(CharSequence[] items, DialogInterface.OnClickListener itemListener) {
            fragment.setItems(items, itemListener);
            return this;
        }

        /**
         * Passes -1 as the checked position, so no row starts checked, and passes a null listener.
         * This also overwrites any listener stored by setItems.
         */
        public final Builder setSingleChoiceItems(CharSequence[] items) {
            fragment.setSingleChoiceItems(items, -1, null);
            return this;
        }

        public final Builder setLinkify(LinkifyType linkifyType) {
            fragment.setLinkify(linkifyType);
            return this;
        }

        public KikDialogFragment build() {
            return fragment;
        }

        /**
         * Unlike setCancelable, this calls only DialogFragment.setCancelable and leaves the
         * cancelable field unchanged, so the AlertDialog and its touch-outside setting keep the
         * old value.
         */
        public final Builder setDialogCancelable(boolean cancelable) {
            fragment.setCancelable(cancelable);
            return this;
        }

        public final Builder setDismissCallback(DismissCallback callback) {
            fragment.setDismissCallback(callback);
            return this;
        }

        /**
         * Written straight into the private field. onResume applies it only when it differs from
         * Color.WHITE.
         */
        public final Builder setBackgroundColor(int color) {
            fragment.windowBackgroundColor = color;
            return this;
        }

        /**
         * A theme set here wins over the list and centred-text choice in onCreateDialog, even when
         * items are set.
         */
        public final Builder setIndeterminateProgressStyle() {
            fragment.themeResId = R.style.KikIndeterminateProgressDialog;
            return this;
        }
    }

    public interface DismissCallback {
        void onDismissed();
    }

    protected enum LinkifyType {
        HTML,
        SPAN
    }

    /**
     * Shared by every instance and starts at 1, so the first fragment gets id 1 and the second
     * gets id 2.
     */
    private static int instanceCounter = 1;
    /**
     * The initialiser reads the counter and then increments it, so each new fragment gets the next
     * number.
     */
    private final int instanceId = instanceCounter++;

    private Vector<Runnable> pendingActions = new Vector<>();
    protected String title;
    protected String message;
    protected View customView;
    private int customViewTextId = -1;
    /**
     * -1 means there is nothing to linkify. setLinkify sets the id, and onStart looks the view up
     * only when the id is not -1 and a linkify type is set.
     */
    private int messageViewId = -1;
    private LinkifyType linkifyType;

    private DismissCallback dismissCallback = null;
    /**
     * Both dimensions default to WRAP_CONTENT and are applied to the dialog window in onResume.
     */
    private int windowWidth = WindowManager.LayoutParams.WRAP_CONTENT;
    private int windowHeight = WindowManager.LayoutParams.WRAP_CONTENT;
    private int windowBackgroundColor = Color.WHITE;
    /**
     * -1 means no explicit theme. onCreateDialog uses this value only when it is 0 or greater.
     */
    private int themeResId = -1;
    /**
     * Read in onCreateDialog for both AlertDialog.Builder.setCancelable and
     * setCanceledOnTouchOutside.
     */
    private boolean cancelable = true;
    /**
     * cancelActivityResult cancels this promise once and then sets it to null, so later dismiss or
     * destroy calls do nothing to it.
     */
    private Promise<Bundle> activityResult = new Promise<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private DialogInterface.OnClickListener itemListener;
    private CharSequence[] items;
    private CharSequence[] singleChoiceItems;
    private int checkedItem;

    /**
     * Holds a button's text and click listener until onCreateDialog hands them to the
     * AlertDialog.Builder. Each set call creates a new spec, replacing any earlier button in that
     * slot.
     */
    final class ButtonSpec {
        private String text;
        private DialogInterface.OnClickListener listener;

        public final String getText() {
            return text;
        }

        public final void setText(String text) {
            this.text = text;
        }

        public final DialogInterface.OnClickListener getListener() {
            return listener;
        }

        public final void setListener(DialogInterface.OnClickListener listener) {
            this.listener = listener;
        }
    }

    protected ButtonSpec positiveButton;
    protected ButtonSpec negativeButton;
    protected ButtonSpec neutralButton;

    /**
     * Listener for cancel
     */
    private DialogInterface.OnCancelListener cancelListener;

    /**
     * Sets the cancel listener
     *
     * @param listener Cancel listener
     */
    public void setCancelListener(DialogInterface.OnCancelListener listener) {
        this.cancelListener = listener;
    }

    /**
     * Sets the title of the dialog.
     */
    public final void setTitle(String title) {
        this.title = title;
    }

    /**
     * Sets the title of the dialog using a string resource.
     */
    public final void setTitleResource(int stringResId) {
        this.title = KikApplication.getStringFromResource(stringResId);
    }

    /**
     * Linkifies the dialog's message view once the dialog starts.
     *
     * @param type The type to supply to the linkifier.
     */
    public final void setLinkify(LinkifyType type) {
        // AlertDialog shows its message in a TextView with android.R.id.message. That view can be
        // found only once the dialog exists, which is why the lookup waits for onStart.
        this.messageViewId = android.R.id.message;
        this.linkifyType = type;
    }

    /**
     * Sets the message of the dialog.
     * If a resource string message is required, use setMessageResource()
     */
    public final void setMessage(String message) {
        this.message = message;
    }

    /**
     * Sets the message of the dialog using a string resource.
     */
    public final void setMessageResource(int messageResId) {
        this.message = KikApplication.getStringFromResource(messageResId);
    }

    /**
     * Applies a custom view the dialog will use.
     */
    public void setCustomView(View customView) {
        this.customView = customView;
    }

    /**
     * Sets the text of the positive button using a string resource.
     */
    public final void setPositiveButtonResource(final int stringResId, final DialogInterface.OnClickListener listener) {
        setPositiveButton(KikApplication.getStringFromResource(stringResId), listener);
    }

    /**
     * Sets the base DialogFragment flag and also the field used when building the AlertDialog,
     * keeping the two in step.
     */
    public final void applyCancelable(boolean cancel) {
        super.setCancelable(cancel);
        this.cancelable = cancel;
    }

    /**
     * Sets the text of the positive button.
     */
    public final void setPositiveButton(String string, final DialogInterface.OnClickListener listener) {
        positiveButton = new ButtonSpec();
        positiveButton.setListener(listener);
        positiveButton.setText(string);
    }

    /**
     * Sets the text of the negative button using a string resource.
     */
    public final void setNegativeButtonResource(final int stringResId, DialogInterface.OnClickListener listener) {
        setNegativeButton(KikApplication.getStringFromResource(stringResId), listener);
    }

    /**
     * Sets the text of the negative button.
     */
    public final void setNegativeButton(String string, DialogInterface.OnClickListener listener) {
        negativeButton = new ButtonSpec();
        negativeButton.setListener(listener);
        negativeButton.setText(string);
    }

    /**
     * Sets the Ok button's text with a callback
     */
    public final void setOkButton(final DialogInterface.OnClickListener listener) {
        // The OK button uses the neutral slot, so it replaces an earlier neutral button, and a
        // later setNeutralButton replaces it.
        setNeutralButton(KikApplication.getStringFromResource(R.string.ok), listener);
    }

    /**
     * Sets the text of the neutral button.
     */
    public final void setNeutralButton(String string, DialogInterface.OnClickListener listener) {
        neutralButton = new ButtonSpec();
        neutralButton.setListener(listener);
        neutralButton.setText(string);
    }

    /**
     * Sets the list of items to display
     *
     * @param items        Items to display in the alert dialog.
     * @param itemListener Item select listener
     */
    public final void setItems(CharSequence[] items, DialogInterface.OnClickListener itemListener) {
        this.items = items;
        this.itemListener = itemListener;
    }

    /**
     * Sets the list of items to display
     *
     * @param items         Items to display in the alert dialog.
     * @param itemListener  Item select listener
     * @param checkedItemId checked item
     */
    public final void setSingleChoiceItems(CharSequence[] items, int checkedItemId, DialogInterface.OnClickListener itemListener) {
        this.singleChoiceItems = items;
        this.checkedItem = checkedItemId;
        // setItems and setSingleChoiceItems share itemListener, so the last call's listener is
        // used for both lists. If both lists are set, onCreateDialog passes both to the builder.
        this.itemListener = itemListener;
    }

    public final int getInstanceId() {
        return instanceId;
    }

    public final Promise<Object> getResultPromise() {
        return resultPromise;
    }

    @Override
    public void onResume() {
        super.onResume();
        // getDialog can be null when the fragment is not showing a dialog, so the window setup is
        // skipped in that case.
        if (this.getDialog() != null) {
            Window window = this.getDialog().getWindow();
            if (window != null) {
                window.setLayout(windowWidth, windowHeight);
                // White is the default, so only a different colour replaces the window background.
                // Choosing white explicitly leaves the theme's background unchanged.
                if (this.windowBackgroundColor != Color.WHITE) {
                    window.setBackgroundDrawable(new ColorDrawable(this.windowBackgroundColor));
                }
            }
        }

        for (Runnable action : this.pendingActions) {
            action.run();
        }
        pendingActions.clear();
        // If the result was settled while the fragment was paused, the dialog is closed as soon as
        // the fragment resumes.
        if (resultPromise.isDone()) {
            dismiss();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        int style;
        // Style choice: a theme at or above 0, as set by setIndeterminateProgressStyle, is used
        // first. Otherwise plain or single-choice items select the list style, and anything else
        // gets the centred-text style.
        if (themeResId >= 0) {
            style = themeResId;
        } else if (items != null || singleChoiceItems != null) {
            style = R.style.KikAlertDialog_List;
        } else {
            style = R.style.KikAlertDialog_CenteredText;
        }
        AlertDialog.Builder normalDialog = new AlertDialog.Builder(getActivity(), style);
        if (title != null) {
            normalDialog.setTitle(title);
        }
        if (message != null) {
            normalDialog.setMessage(message);
        }
        if (customView != null) {
            normalDialog.setView(customView);
        }
        if (positiveButton != null) {
            normalDialog.setPositiveButton(positiveButton.getText(), positiveButton.getListener());
        }
        if (negativeButton != null) {
            normalDialog.setNegativeButton(negativeButton.getText(), negativeButton.getListener());
        }
        if (neutralButton != null) {
            normalDialog.setNeutralButton(neutralButton.getText(), neutralButton.getListener());
        }
        if (items != null) {
            normalDialog.setItems(items, itemListener);
        }
        if (singleChoiceItems != null) {
            normalDialog.setSingleChoiceItems(singleChoiceItems, checkedItem, itemListener);
        }
        // The same flag drives back-button cancelling here and outside-touch cancelling on the
        // created dialog.
        normalDialog.setCancelable(cancelable);
        AlertDialog dialog = normalDialog.create();
        dialog.setCanceledOnTouchOutside(cancelable);

        if (customViewTextId != -1 && customView != null) {
            TextView text = (TextView) customView.findViewById(customViewTextId);
            applyLinkify(text);
        }
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The message TextView exists only once the dialog is shown. onStart runs on every start,
        // so links are applied again each time.
        if (messageViewId != -1 && linkifyType != null) {
            TextView text = (TextView) getDialog().findViewById(messageViewId);
            applyLinkify(text);
        }
    }

    /**
     * Sets a dismiss callback.
     */
    public final void setDismissCallback(DismissCallback callback) {
        this.dismissCallback = callback;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The dismiss callback fires and resultPromise resolves before the base class finishes
        // dismissing.
        notifyDismissed();
        super.onDismiss(dialog);
    }

    /**
     * The callback is set to null after its first call, so it runs at most once even if both
     * onDismiss and onDestroy reach here. resultPromise is resolved on each call.
     */
    private void notifyDismissed() {
        if (dismissCallback != null) {
            dismissCallback.onDismissed();
        }
        dismissCallback = null;
        resultPromise.resolve((Object) null);
    }

    private void applyLinkify(TextView textView) {
        // SPAN adds links to the text already in the view and highlights them. HTML, and any other
        // value, replaces the view's text with the stored message through setLinkedHtml.
        switch (linkifyType) {
            case SPAN: {
                if (textView != null) {
                    Linkify.addLinks(textView, Linkify.ALL);
                    LinkHighlighter.highlightUrls(textView);
                }
                break;
            }
            case HTML:
            default:
                LinkHighlighter.setLinkedHtml(textView, message);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // With no dialog, onDismiss never ran, so the dismiss callback and resultPromise are
        // handled here instead.
        if (getDialog() == null) {
            notifyDismissed();
        }
        cancelActivityResult();
    }

    @Override
    public void dismiss() {
        // Cancels the pending activity result before the base class removes the fragment.
        cancelActivityResult();
        super.dismiss();
    }

    @Override
    public void dismissAllowingStateLoss() {
        cancelActivityResult();
        // The base dismissal runs only while the fragment has a fragment manager. The activity
        // result is cancelled either way.
        if (getFragmentManager() != null) {
            super.dismissAllowingStateLoss();
        }
    }

    private void cancelActivityResult() {
        if (activityResult != null) {
            activityResult.cancel();
            activityResult = null;
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // The result resolves before the cancel listener runs, and the base onCancel runs last.
        resultPromise.resolve((Object) null);
        if (cancelListener != null) {
            cancelListener.onCancel(dialog);
        }
        super.onCancel(dialog);
    }
}
