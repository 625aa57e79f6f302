/*
 * Dialog click listener for confirming a bio edit cancel. It sends a settings_biocancel_confirmed
 * analytics event built from the fragment's errorType, then dismisses the fragment.
 */
package lynx.stock.chat.fragment;

import android.content.DialogInterface;

import com.zenlafen.stock.Mixpanel;

import lynx.stock.chat.vm.chats.profile.IBioEditorViewModel;

final class BioCancelConfirmClickListener implements DialogInterface.OnClickListener {
    private final ProfileEditBioDialogFragment fragment;

    private BioCancelConfirmClickListener(final ProfileEditBioDialogFragment fragment) {
        this.fragment = fragment;
    }

    public static DialogInterface.OnClickListener create(final ProfileEditBioDialogFragment fragment) {
        return new BioCancelConfirmClickListener(fragment);
    }

	@Override
    public final void onClick(final DialogInterface dialog, final int which) {
        Mixpanel.Event event = fragment.mixpanel.createEvent("settings_biocancel_confirmed");
        event.put("inline_error_shown", fragment.errorType != IBioEditorViewModel.ErrorType.NONE);
        event.put("error_reason", fragment.errorType.metricName);
        event.build().send();
        // Dismissal comes only after the event has been built and sent, so closing the fragment is
        // the last step of a confirmed cancel.
        fragment.dismiss();
    }
}
