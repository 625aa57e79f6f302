/*
 * Dialog click listener that records a settings_biocancel_cancelled analytics event from the bio
 * editor fragment's current errorType. Unlike the confirm listener, it leaves the fragment open.
 */
package lynx.stock.chat.fragment;

import android.content.DialogInterface;

import com.zenlafen.stock.Mixpanel;

import lynx.stock.chat.vm.chats.profile.IBioEditorViewModel;

final class BioCancelClickListener implements DialogInterface.OnClickListener {
    private final ProfileEditBioDialogFragment fragment;

    private BioCancelClickListener(final ProfileEditBioDialogFragment fragment) {
        this.fragment = fragment;
    }

    public static DialogInterface.OnClickListener create(final ProfileEditBioDialogFragment fragment) {
        return new BioCancelClickListener(fragment);
    }

	@Override
    public final void onClick(final DialogInterface dialog, final int which) {
        Mixpanel.Event event = fragment.mixpanel.createEvent("settings_biocancel_cancelled");
        // inline_error_shown is true for any errorType other than NONE, and error_reason carries
        // that type's metricName. errorType must therefore be non-null when the click arrives.
        event.put("inline_error_shown", fragment.errorType != IBioEditorViewModel.ErrorType.NONE);
        event.put("error_reason", fragment.errorType.metricName);
        event.build().send();
    }
}
