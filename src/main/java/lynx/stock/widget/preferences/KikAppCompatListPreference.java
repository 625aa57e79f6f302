/*
 * Shows a list preference's choices as a single-choice dialog hosted by a scoped dialog fragment
 * instead of the platform's own dialog. showDialog builds the dialog, keeps its inner Dialog for
 * getDialog, and hands it to the fragment given through setDialogFragment, which must be set
 * before the first show. A tap stores the chosen entry value, then clears the fragment's dialog
 * and dismisses it; onActivityDestroy closes any dialog still showing.
 */
package lynx.stock.widget.preferences;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.preference.ListPreference;
import android.util.AttributeSet;

import lynx.stock.chat.fragment.KikDialogFragment;
import lynx.stock.chat.fragment.KikScopedDialogFragment;

public class KikAppCompatListPreference extends ListPreference {
    KikScopedDialogFragment dialogFragment;
    private Dialog dialog;

    public KikAppCompatListPreference(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public KikAppCompatListPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public KikAppCompatListPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KikAppCompatListPreference(Context context) {
        super(context);
    }

    @Override
    public Dialog getDialog() {
        return dialog;
    }

    @Override
    protected void showDialog(Bundle state) {
        // findIndexOfValue gives -1 when the current value matches no entry value.
        final int selectedIndex = findIndexOfValue(getValue());
        final KikDialogFragment dialog = new KikDialogFragment.Builder()
                .setTitle(getDialogTitle().toString())
                .build();
        final DialogInterface.OnClickListener onClickListener = (dialogInterface, which) -> {
            // which is negative for the dialog's buttons; the value is saved only when the change
            // listener accepts it and the preference is persistent, but the dialog closes either
            // way.
            if (which >= 0 && getEntryValues() != null) {
                String value = getEntryValues()[which].toString();
                if (callChangeListener(value) && isPersistent()) {
                    setValue(value);
                }
            }
            dialogFragment.replaceDialog(null);
            dialogInterface.dismiss();
        };
        dialog.setSingleChoiceItems(getEntries(), selectedIndex, onClickListener);
        this.dialog = dialog.getDialog();
        if (state != null) {
            this.dialog.onRestoreInstanceState(state);
        }
        dialogFragment.replaceDialog(dialog);
    }

    @Override
    public void onActivityDestroy() {
        super.onActivityDestroy();
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public final void setDialogFragment(KikScopedDialogFragment dialogFragment) {
        this.dialogFragment = dialogFragment;
    }
}
